/*
 * Robolectric tests that drive ResourceDetailsActivity against a local VenueApiStub, which serves
 * stubs/venue.json at the app's base URL. Each test clears the cached venue info, opens the screen
 * through its starting intent and polls with waitFor, which idles the main looper so answers
 * posted from the API thread run. Some tests stop the stub or hold its port with a silent socket
 * to force failures, and the stub is stopped after every test.
 */
package prilatia.net.optixapp.bookings.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.PictureDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL

import prilatia.net.optixapp.R
import prilatia.net.optixapp.api.APIVenueService
import prilatia.net.optixapp.api.Venue
import prilatia.net.optixapp.feed.ui.FullscreenImageActivity
import prilatia.net.optixapp.stubs.VenueApiStub
import prilatia.net.optixapp.utilities.AppUtil
import prilatia.net.optixapp.venue.venueLocation.VenueLocation

@RunWith(RobolectricTestRunner::class)
class ResourceDetailsActivityTest {
    /**
     * Read from the same string resource APIVenueService uses, so the stub listens exactly where
     * the app sends requests.
     */
    private val baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server whose favourites
     * are reread from the file.
     */
    private val stub = VenueApiStub(baseUrl, File("stubs/venue.json"))

    @Before
    fun forgetVenueInfo() {
        // These are companion fields that outlive any activity, so without this reset one test's
        // venue info would carry into the next.
        APIVenueService.venue = null
        APIVenueService.venueLocations = null
    }

    @After
    fun stopStub() = stub.stop()

    private fun open(resourceId: Int, images: ArrayList<String> = ArrayList()): ResourceDetailsActivity {
        // Passes the title "Name" and the picture list that the screen shows before the API
        // answers.
        val intent = ResourceDetailsActivity.getStartingIntent(RuntimeEnvironment.getApplication(), resourceId, "Name", images)
        // setup() runs the lifecycle through resume and makes the activity visible before
        // returning it.
        return Robolectric.buildActivity(ResourceDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 250 times, 20 ms apart, which is about five seconds. Each round idles the main
     * looper so posted answers are delivered, and the final assert reports a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * A screen counts as loaded once resourceDetailLayout is visible.
     */
    private fun loaded(activity: ResourceDetailsActivity) = activity.also { waitFor { it.shown(R.id.resourceDetailLayout) } }

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun Activity.subtitle(cell: Int) = findViewById<View>(cell).findViewById<TextView>(R.id.subtitleTextView).text.toString()

    /**
     * Looks for the ProgressBar that GenericActivity adds to the content frame; hideLoadingScreen
     * leaves it attached but GONE, so visibility is what matters.
     */
    private fun Activity.loadingShown() = findViewById<ViewGroup>(android.R.id.content).let { content ->
        (0 until content.childCount).any { content.getChildAt(it) is ProgressBar && content.getChildAt(it).visibility == View.VISIBLE }
    }

    /**
     * Message of the most recent dialog, built from the error's detail, code and extra info.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun opensWithTheIntentsNameWhileLoading() {
        // Frees the port so the socket below can take it.
        stub.stop()
        // Takes the connections and never answers, so the load waits
        ServerSocket(URL(baseUrl).port, 50, InetAddress.getByName(URL(baseUrl).host)).use {
            // With the request hanging, only the intent's data can show: its name, and two
            // pictures, which make the page dots appear.
            val activity = open(7, arrayListOf("a", "b"))
            assertEquals("Name", activity.titleTextView?.text.toString())
            assertTrue(activity.shown(R.id.tabDots) && activity.loadingShown())
            assertFalse(activity.shown(R.id.resourceDetailLayout))
        }
    }

    @Test
    fun showsTheResourceFromTheApi() {
        // The expected values come from resource 7 and the venue in stubs/venue.json.
        val activity = loaded(open(7))
        assertFalse(activity.loadingShown())
        assertEquals("Board Room", activity.titleTextView?.text.toString())
        assertEquals("A quiet room with a view of the harbour.", activity.subtitle(R.id.resource_details_description))
        // Hourly and daily prices are each formatted to two decimals after the venue's symbol
        // (12.5 gives €12.50) and are joined with a gap.
        assertEquals("€12.50/hr      €80.00 max", activity.subtitle(R.id.resource_details_cost))
        assertTrue(activity.shown(R.id.resource_details_cost_layout))
        assertEquals("8 people", activity.subtitle(R.id.resource_details_capacity))
        assertEquals("Cancel up to 1 day and 2 hours before the start", activity.subtitle(R.id.resource_details_cancellation_policy))
        assertEquals("Harbourside", activity.subtitle(R.id.resource_details_location))
        assertFalse(activity.findViewById<SwitchCompat>(R.id.switchButton).isChecked)
    }

    @Test
    fun showsTheHourlyRateAloneAndACancellationPolicyInHours() {
        // Resource 9 covers a single hourly price, an hours-only cancellation window and a zero
        // capacity.
        val activity = loaded(open(9))
        assertEquals("€20.00/hr", activity.subtitle(R.id.resource_details_cost))
        assertTrue(activity.shown(R.id.resource_details_cost_layout))
        assertEquals("Cancel up to 2 hours before the start", activity.subtitle(R.id.resource_details_cancellation_policy))
        assertEquals("0 people", activity.subtitle(R.id.resource_details_capacity))
    }

    @Test
    fun hidesTheSectionsAResourceLacks() {
        // Venue info is preset, so GenericActivity skips its load; the last assertion checks that
        // the £ survives.
        APIVenueService.venue = Venue("£")
        APIVenueService.venueLocations = listOf(VenueLocation(1, "Only"))
        val activity = loaded(open(8))
        assertEquals("1 person", activity.subtitle(R.id.resource_details_capacity))
        // Each section must be hidden when resource 8 lacks its data. The location is hidden
        // because the preset list holds only id 1, which resource 8 does not match.
        for (id in listOf(R.id.tabDots, R.id.resource_details_description_layout, R.id.resource_details_cost_layout,
                R.id.resource_details_cancellation_policy_layout, R.id.resource_details_amenities_layout,
                R.id.resource_details_location, R.id.resource_details_favourites_layout)) {
            assertFalse(activity.shown(id))
        }
        assertEquals("£", APIVenueService.venue?.currencySymbol)
    }

    @Test
    fun loadsTheVenueInfoBeforeTheResourceIsShown() {
        // Same resource with the cache cleared, so the symbol and the location name must come from
        // the venue load.
        val activity = loaded(open(8))
        assertEquals("€", APIVenueService.venue?.currencySymbol)
        assertEquals("Downtown", activity.subtitle(R.id.resource_details_location))
        assertTrue(activity.shown(R.id.resource_details_location))
    }

    @Test
    fun flippingTheFavouriteSetsItOnTheServerOrToastsOnFailure() {
        val activity = loaded(open(7))
        val switch = activity.findViewById<SwitchCompat>(R.id.switchButton)
        // Setting isChecked fires the listener at once: the switch disables itself and the
        // analytics event is logged before any answer.
        switch.isChecked = true
        assertFalse(switch.isEnabled)
        assertTrue(ShadowLog.getLogsForTag("AmplitudeAnalytics").any { it.msg == "Room Details Info Favourites {enabled=true}" })
        // Re-enabled once the PUT answer is delivered on the main looper.
        waitFor { switch.isEnabled }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The screen reports the changed resource id back to its caller under "fav_wsid".
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra("fav_wsid", 0))
        // Reads the stub's state directly to prove that the PUT reached the server.
        assertTrue(JSONObject(URL(baseUrl + "resources/7").readText()).getBoolean("isFavorite"))

        // With the server gone the DELETE fails, so the switch must revert to checked and a toast
        // must explain.
        stub.stop()
        switch.isChecked = false
        waitFor { switch.isEnabled }
        assertEquals("Cannot change favorites at this time. Please try again later.", ShadowToast.getTextOfLatestToast())
        assertTrue(switch.isChecked)
    }

    @Test
    fun aFailedLoadShowsTheErrorDialog() {
        // The stub has no resource 99 and answers 404 with its error body, whose detail, code and
        // extraInfo method all appear in the dialog.
        val activity = open(99)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(activity.loadingShown())
        assertTrue(dialogMessage().startsWith("Nothing is at resources/99.\n\nError code: 404\nmethod: GET"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isShowing }

        // With no server the connection itself fails, so there is no API detail and the dialog
        // shows the view model's fallback message.
        stub.stop()
        open(98)
        // Waits for a new dialog rather than the dismissed one.
        waitFor { ShadowDialog.getLatestDialog() != dialog }
        assertEquals("The resource could not be loaded. Please try again later.\n\nError code: 999", dialogMessage())
    }

    @Test
    fun showsThePicturesAndOpensTheTappedOneFullScreen() {
        val activity = loaded(open(7))
        // Second page of the pictures pager; its drawable is set once Glide has loaded the stub's
        // file.
        val page = activity.findViewById<ViewPager>(R.id.resourceImageViewPager).getChildAt(1).findViewById<ImageView>(R.id.imageView)
        val icons = activity.findViewById<ViewGroup>(R.id.viewGroup)
        // The second amenity icon's PictureDrawable comes from loadSVG.
        waitFor { page.drawable != null && (icons.getChildAt(1) as ImageView?)?.drawable is PictureDrawable }
        assertTrue(icons.getChildAt(0).background != null)

        page.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(1, started.getIntExtra(FullscreenImageActivity.EXTRA_POSITION, -1))
        // Builds the started intent into a real activity to confirm that the pager opens on the
        // tapped page.
        val pager = Robolectric.buildActivity(FullscreenImageActivity::class.java, started).setup().get()
            .findViewById<ViewPager>(R.id.fullscreenViewPager)
        assertEquals(1, pager.currentItem)
        // ViewPager keeps the current page and its neighbours, so with two pictures both pages
        // exist, and page 1's load must finish.
        waitFor { pager.childCount == 2 && (pager.getChildAt(1) as ImageView).drawable != null }
    }

    @Test
    fun scrollingLiftsTheAppBarAndShowsTheTitleInTheToolbar() {
        val activity = loaded(open(7))
        val scrollView = activity.findViewById<NestedScrollView>(R.id.scrollView)
        val appBar = activity.findViewById<View>(R.id.appBar)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // Scrolls far past the content; NestedScrollView clamps to its maximum.
        scrollView.scrollTo(0, 10000)
        // The lifted elevation is 8dp, converted with the same display density the screen uses.
        assertEquals(AppUtil.dpToPixelFloat(8f), appBar.elevation, 0.01f)
        assertEquals("Board Room", toolbar.title)
        scrollView.scrollTo(0, 0)
        assertEquals(0f, appBar.elevation, 0.01f)
        assertEquals("", toolbar.title)
    }

    @Test
    fun theCloseButtonFinishesTheScreen() {
        val activity = open(7)
        // Simulates the toolbar's home button.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
