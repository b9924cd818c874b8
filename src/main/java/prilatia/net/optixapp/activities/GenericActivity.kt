/*
 * Base activity that starts a venue load on creation when a subclass asks for venue info and none
 * is cached yet, and lays one lazily created ProgressBar over the content for loading states.
 */
package prilatia.net.optixapp.activities

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import prilatia.net.optixapp.PrilatiaApplication
import prilatia.net.optixapp.api.APIVenueService

open class GenericActivity : AppCompatActivity() {

    /** Set before super.onCreate by screens that read the venue's currency and locations. */
    var requireVenueInfo = false

    private var loadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load is asynchronous, so the screen can draw before venue and venueLocations are
        // filled.
        if (requireVenueInfo && APIVenueService.venue == null) {
            PrilatiaApplication.appComponent(this).venueRepository().loadVenueInfo()
        }
    }

    /** Shows a progress indicator over the content. */
    fun showLoadingScreen() {
        // Created on the first call and reused, so repeated calls never add a second bar; later
        // calls only make it visible again.
        val view = loadingView ?: ProgressBar(this).also {
            loadingView = it
            addContentView(it, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        view.visibility = View.VISIBLE
    }

    fun hideLoadingScreen(animated: Boolean) {
        // Does nothing before the first showLoadingScreen, since loadingView is still null.
        loadingView?.visibility = View.GONE
    }
}
