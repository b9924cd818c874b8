// Stand-in for the Amplitude analytics service, which can't be reached here: each event is written to the log.
package prilatia.net.optixapp.utilities.analytics

import android.content.Context
import android.util.Log

object AmplitudeAnalytics {

    fun trackEvent(context: Context, eventName: String, attributes: Map<String, String>) {
        Log.i("AmplitudeAnalytics", "$eventName $attributes")
    }
}
