package prilatia.net.optixapp.api

import android.os.Handler
import android.os.Looper

import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Singleton

import prilatia.net.optixapp.PrilatiaApplication
import prilatia.net.optixapp.R
import prilatia.net.optixapp.dataModels.exceptions.ApiRequestException
import prilatia.net.optixapp.venue.venueLocation.VenueLocation

class Venue(val currencySymbol: String)

/** The venue API's HTTP client: JSON at the base address (a string resource) plus a path. */
@Singleton
class APIVenueService @Inject constructor(app: PrilatiaApplication) {

    private val baseUrl = app.getString(R.string.api_base_url)

    /**
     * Runs the request off the main thread, one at a time in the order given, and hands the parsed
     * body, or the failure, back on the main thread. A non-2xx answer fails with the API's error.
     */
    fun <T> request(method: String, path: String, parse: (String) -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        executor.execute {
            val result = runCatching {
                val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = method
                    if (connection.responseCode !in 200..299) {
                        throw ApiRequestException(JSONObject(connection.errorStream.bufferedReader().readText()))
                    }
                    parse(connection.inputStream.bufferedReader().readText())
                } finally {
                    connection.disconnect()
                }
            }
            Handler(Looper.getMainLooper()).post { result.fold(onSuccess, onError) }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        var venue: Venue? = null
        var venueLocations: List<VenueLocation>? = null
    }
}
