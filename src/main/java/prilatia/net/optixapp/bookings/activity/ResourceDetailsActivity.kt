/*
 * Shows the details of one bookable resource: an image pager, a title, and cells for description,
 * cost, capacity, amenities, location, a favourite toggle and the cancellation policy. onCreate
 * first fills in the title and images from intent extras behind a loading screen. It then hands
 * the intent and the injected repositories to ResourceDetailsViewModel, which answers through the
 * ResourceDetailsLifecycle.View callbacks showResourceDetail, showError, favoriteSuccess and
 * favoriteFailed. The favourites switch is state shared between its listener and those callbacks:
 * it is disabled while a request is pending and re-enabled by either result. A successful toggle
 * is passed back to the caller as the activity result.
 */
package prilatia.net.optixapp.bookings.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import prilatia.net.optixapp.R
import prilatia.net.optixapp.PrilatiaApplication
import prilatia.net.optixapp.activities.GenericActivity
import prilatia.net.optixapp.api.APIVenueService
import prilatia.net.optixapp.bookings.BookingsRepository
import prilatia.net.optixapp.dataModels.Amenity
import prilatia.net.optixapp.dataModels.Resource
import prilatia.net.optixapp.dataModels.exceptions.ApiRequestException
import prilatia.net.optixapp.feed.ui.FullscreenImageActivity
import prilatia.net.optixapp.user.UserRepository
import prilatia.net.optixapp.utilities.ApiErrorDialogButton
import prilatia.net.optixapp.utilities.ApiErrorDialogUtil
import prilatia.net.optixapp.utilities.AppUtil
import prilatia.net.optixapp.utilities.findImageView
import prilatia.net.optixapp.utilities.findTextView
import prilatia.net.optixapp.utilities.loadCenterCrop
import prilatia.net.optixapp.utilities.loadSVG
import prilatia.net.optixapp.utilities.analytics.AmplitudeAnalytics
import prilatia.net.optixapp.venue.VenueRepository
import prilatia.net.optixapp.venue.venueLocation.VenueLocation

class ResourceDetailsActivity : GenericActivity(), ResourceDetailsLifecycle.View {

    /**
     * The in-page title; the scroll listener copies its text into the toolbar once it is no longer
     * reported visible.
     */
    var titleTextView: TextView? = null

    /**
     * Created at the end of onCreate and detached in onDestroy; the switch listener also calls it
     * to send favourite changes.
     */
    private lateinit var viewModel: ResourceDetailsLifecycle.ViewModel

    @Inject
    lateinit var bookingsRepository: BookingsRepository

    @Inject
    lateinit var venueRepository: VenueRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var app: PrilatiaApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the flag is already in place while GenericActivity's
        // onCreate runs.
        requireVenueInfo = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resource_details)
        // Injection has to happen before the view model is built further down, because the view
        // model takes the injected repositories.
        PrilatiaApplication.appComponent(this).inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close_dark)
        }

        titleTextView = findViewById(R.id.resource_details_resource_title)

        // On each scroll, this raises the app bar by 8dp once the content has moved off the top,
        // and drops it back to 0 at the top. It also shows the resource name in the toolbar only
        // while the in-page title is not visible, so the name never appears twice.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(object: NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val appBar = findViewById<AppBarLayout>(R.id.appBar)
                if (scrollY > 0) {
                    appBar.elevation = AppUtil.dpToPixelFloat(8f)
                    appBar.translationZ = AppUtil.dpToPixelFloat(8f)
                } else {
                    appBar.elevation = 0f
                    appBar.translationZ = 0f

                }
                if (AppUtil.isVisible(this@ResourceDetailsActivity, titleTextView)) {
                    toolbar.title = ""
                } else {
                    toolbar.title = titleTextView?.text ?: ""
                }

            }

        })

        // The detail cells stay invisible until showResourceDetail runs, so half-filled cells are
        // never shown.
        findViewById<LinearLayout>(R.id.resourceDetailLayout).visibility = View.INVISIBLE

        showLoadingScreen()
        // This uses the name and image URLs from the extras, so the header can be filled before
        // the full resource arrives. A missing extra gives an empty title and an empty pager.
        showResourceBasicDetail(
            intent.getStringExtra(EXTRA_RESOURCE_DETAIL_RESOURCE_NAME) ?: "",
            intent.getStringArrayListExtra(EXTRA_RESOURCE_DETAIL_RESOURCE_IMAGE_URLS) ?: ArrayList()
        )

        viewModel = ResourceDetailsViewModel(
            intent,
            venueRepository,
            userRepository,
            bookingsRepository
        )
        // The view model gets the activity only after every view above is set up, because its
        // callbacks look those views up directly.
        viewModel.onViewAttached(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This detaches the view model so that it stops calling back into a destroyed activity.
        viewModel.onViewDetached()
    }

    /**
     * It is called twice: once from onCreate with the intent extras, and again from
     * showResourceDetail with the loaded resource. Each call replaces the pager adapter. The dot
     * tabs appear only for two or more images, since a single image needs no page indicator.
     */
    fun showResourceBasicDetail(resourceName: String , resourceImages: ArrayList<String>) {
        val viewPager = findViewById<ViewPager>(R.id.resourceImageViewPager)
        val tabLayout = findViewById<TabLayout>(R.id.tabDots)
        if (resourceImages.size > 1) {
            tabLayout.visibility = View.VISIBLE
        } else {
            tabLayout.visibility = View.GONE
        }
        viewPager.adapter = ImageAdapter(this, resourceImages)
        // Passing true lets the tabs rebuild their dots when the adapter changes.
        tabLayout.setupWithViewPager(viewPager, true)

        titleTextView?.text = resourceName
    }

    /**
     * The view model calls this with the loaded resource. It removes the loading screen, shows the
     * detail layout, and fills each cell's icon, title and subtitle. Cells whose data is empty,
     * zero, or does not apply are hidden.
     */
    override fun showResourceDetail(resource: Resource) {
        hideLoadingScreen(false)

        findViewById<LinearLayout>(R.id.resourceDetailLayout).visibility = View.VISIBLE

        showResourceBasicDetail(resource.title, resource.images)

        val descriptionCell = findViewById<ViewGroup>(R.id.resource_details_description)
        val costCell = findViewById<ViewGroup>(R.id.resource_details_cost)
        val capacityCell = findViewById<ViewGroup>(R.id.resource_details_capacity)
        val amenitiesCell = findViewById<ViewGroup>(R.id.resource_details_amenities)
        val locationCell = findViewById<ViewGroup>(R.id.resource_details_location)
        val favouritesCell = findViewById<ViewGroup>(R.id.resource_details_favourites)
        val cancellationCell = findViewById<ViewGroup>(R.id.resource_details_cancellation_policy)

        val descriptionImageView = descriptionCell.findImageView(R.id.iconImageView)
        val costImageView = costCell.findImageView(R.id.iconImageView)
        val capacityImageView = capacityCell.findImageView(R.id.iconImageView)
        val amenitiesImageView = amenitiesCell.findImageView(R.id.iconImageView)
        val locationImageView = locationCell.findImageView(R.id.iconImageView)
        // The favourites cell uses a different layout from the others, so its icon has a different
        // id.
        val favouritesImageView = favouritesCell.findImageView(R.id.mainImageView)
        val cancellationImageView = cancellationCell.findImageView(R.id.iconImageView)

        descriptionImageView.setBackgroundResource(R.drawable.ic_edit)
        costImageView.setBackgroundResource(R.drawable.ic_cost)
        capacityImageView.setBackgroundResource(R.drawable.ic_capacity)
        amenitiesImageView.setBackgroundResource(R.drawable.ic_amenities)
        locationImageView.setBackgroundResource(R.drawable.ic_company)
        favouritesImageView.setBackgroundResource(R.drawable.ic_favourite)
        cancellationImageView.setBackgroundResource(R.drawable.ic_cancellation)

        // One filter is shared by all seven icons, which gives every icon the same secondary black
        // tint.
        val porterDuffColorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, R.color.black_secondary),
            PorterDuff.Mode.SRC_IN)

        descriptionImageView.colorFilter = porterDuffColorFilter
        costImageView.colorFilter = porterDuffColorFilter
        capacityImageView.colorFilter = porterDuffColorFilter
        amenitiesImageView.colorFilter = porterDuffColorFilter
        locationImageView.colorFilter = porterDuffColorFilter
        favouritesImageView.colorFilter = porterDuffColorFilter
        cancellationImageView.colorFilter = porterDuffColorFilter

        descriptionCell.findTextView(R.id.titleTextView).setText(R.string.ResourceDetailsActivity_description)
        costCell.findTextView(R.id.titleTextView).setText(R.string.ResourceDetailsActivity_Cost)
        capacityCell.findTextView(R.id.titleTextView).setText(R.string.ResourceDetailsActivity_Capacity)
        amenitiesCell.findTextView(R.id.titleTextView).setText(R.string.ResourceDetailsActivity_Amenities)
        locationCell.findTextView(R.id.titleTextView).setText(R.string.ResourceDetailsActivity_Location)
        favouritesCell.findTextView(R.id.titleTextView).setText(R.string.ResourceDetailsActivity_Favourites)
        cancellationCell.findTextView(R.id.titleTextView).setText(R.string.ResourceDetailsActivity_cancellation_policy)


        setCostSubtitle(costCell, resource)

        val resDescription = resource.resDescription
        // A null or blank description hides the whole description layout rather than showing an
        // empty cell.
        if (resDescription.isNullOrBlank()) {
            findViewById<ViewGroup>(R.id.resource_details_description_layout).visibility = View.GONE
        } else {
            descriptionCell.findTextView(R.id.subtitleTextView).text = resource.resDescription
        }

        //Capacity
        if (resource.capacity == 1) {
            // Only a capacity of exactly 1 uses the singular text. Any other value, including 0,
            // prints the number followed by the plural word, for example "4 people".
            capacityCell.findTextView(R.id.subtitleTextView).text = getString(R.string.RESOURCE_DETAILS_CAPACITY_1_PERSON)
        } else {
            capacityCell.findTextView(R.id.subtitleTextView).text = "${resource.capacity} ${getString(R.string.RESOURCE_DETAILS_CAPACITY_PEOPLE)}"
        }

        //Amenities
        amenitiesCell.findTextView(R.id.subtitleTextView).text = ""

        //Cancellation Policy
        if (resource.editableBeforeStart == 0) {
            findViewById<ViewGroup>(R.id.resource_details_cancellation_policy_layout).visibility = View.GONE
        } else {
            // The policy value is in seconds and is cut down to whole hours, then split into days
            // and hours. For example, 90000 seconds gives 25 hours, which is 1 day and 1 hour, and
            // the singular forms produce "1 day" and "1 hour".
            val totalHours: Long = TimeUnit.SECONDS.toHours(resource.editableBeforeStart.toLong())
            val days = totalHours / 24
            val hours = totalHours % 24
            var daysString = "$days days"
            var hoursString = "$hours hours"
            if (days > 0) {
                if (days == 1L) {
                    daysString = "$days day"
                }
                // This days-only text is replaced on the next lines when there are leftover hours.
                cancellationCell.findTextView(R.id.subtitleTextView).text = getString(R.string.ResourceDetailsActivity_cancellation_policy_days, daysString)
                if (hours > 0) {
                    if (hours == 1L) {
                        hoursString = "$hours hour"
                    }
                    cancellationCell.findTextView(R.id.subtitleTextView).text = getString(R.string.ResourceDetailsActivity_cancellation_policy_days_hours, daysString, hoursString)
                }
            } else {
                //hours only
                if (hours == 1L) {
                    hoursString = "$hours hour"
                }
                // When there are fewer than 24 hours, the hours text is passed to the same
                // one-argument string as the days-only case.
                cancellationCell.findTextView(R.id.subtitleTextView).text = getString(R.string.ResourceDetailsActivity_cancellation_policy_days, hoursString)
            }
        }

        //resource location
        val location = VenueLocation.getVenueLocation(resource.locationId)
        // When the lookup finds no location, the subtitle keeps whatever the layout already had.
        if (location != null)
            locationCell.findTextView(R.id.subtitleTextView).text = location.name

        // Resources of a non-specific booking type cannot be favourited, so the cell is hidden. In
        // that case switchCompat stays null, and the favourite callbacks do nothing to it.
        if (resource.fromNonSpecificBookingResourceType) {
            findViewById<ViewGroup>(R.id.resource_details_favourites_layout).visibility = View.GONE
        } else {
            // The switch is kept in a field so that favoriteSuccess and favoriteFailed can
            // re-enable it or revert it after the request ends.
            switchCompat = favouritesCell.findViewById(R.id.switchButton)
            switchCompat?.isChecked = resource.isFavorite
            switchCompat?.setOnCheckedChangeListener { button, isChecked ->
                // favoriteFailed sets the disabled switch back; that sends no request.
                if (!button.isEnabled) return@setOnCheckedChangeListener
                // Disabling the switch blocks further taps until the view model reports a result,
                // so only one request is pending at a time.
                switchCompat?.isEnabled = false
                val eventAttributes = HashMap<String, String>()
                eventAttributes["enabled"] = isChecked.toString()
                AmplitudeAnalytics.trackEvent(app, "Room Details Info Favourites", eventAttributes)
                viewModel.favoriteResource(isChecked)
            }
        }

        // findViewById checks the view's own id first, so this lookup can return amenitiesCell
        // itself.
        val amenitiesIconsCell = amenitiesCell.findViewById<ViewGroup>(R.id.resource_details_amenities)
        // This is posted so that it runs after layout, because addAmenitiesIcons wraps icons by
        // reading the container's measuredWidth, which is 0 before the first measure.
        amenitiesCell.post {
            addAmenitiesIcons(amenitiesIconsCell, resource.amenities)
        }

        // The cost layout is hidden first, so it becomes visible only when the condition below
        // holds.
        findViewById<ViewGroup>(R.id.resource_details_cost_layout).visibility = View.GONE
        // The cost layout appears only for a positive hourly price and a non-zero day price, so
        // a negative day price shows it with the hourly rate alone.
        if (resource.priceHour >= 0 && resource.priceHour != 0F && resource.priceDay != 0F) {
            findViewById<ViewGroup>(R.id.resource_details_cost_layout).visibility = View.VISIBLE
        }

        if (resource.amenities.isEmpty()) {
            findViewById<ViewGroup>(R.id.resource_details_amenities_layout).visibility = View.GONE
        }

        // A null location list counts as 0, so the location cell appears only when the venue has
        // two or more locations.
        if ((APIVenueService.venueLocations?.size ?: 0) <= 1) {
            locationCell.visibility = View.GONE
        }
    }

    /**
     * This places one 24dp icon per amenity in the container using left and top margins. Each icon
     * is a bundled drawable when retrieveAmenityIconId knows the id; otherwise it is the amenity's
     * own image loaded from an http or https URL. An icon with neither stays blank but still takes
     * its slot.
     */
    private fun addAmenitiesIcons(amenitiesCell: ViewGroup, amenities: List<Amenity>) {
        val viewGroup = amenitiesCell.findViewById<ViewGroup>(R.id.viewGroup)

        val amenitiesTextView: TextView = amenitiesCell.findTextView(R.id.subtitleTextView)
        val porterDuffColorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, R.color.black_secondary),
            PorterDuff.Mode.SRC_IN)

            if (amenities.isEmpty()) {
            amenitiesTextView.visibility = View.VISIBLE
            viewGroup.visibility = View.GONE
            amenitiesTextView.setText(R.string.activityResourceDetails_amenities_not_available)
        } else {
            amenitiesTextView.visibility = View.GONE
            viewGroup.visibility = View.VISIBLE
                // With this width, icons move right by icon size plus 20dp and wrap when the next
                // one would overflow. For example, at 2x density each step is 48+40 = 88px: in a
                // 300px row the third icon goes at x = 176, the next x = 264 would end at 312, so
                // it wraps to a new row.
                val width = viewGroup.measuredWidth
                val imageSize = AppUtil.dpToPixel(24f)
                val padding = AppUtil.dpToPixel(20f)

                var currentX: Int = 0
                var currentY: Int = 0

                // Lay the icons out in rows, wrapping when the next icon would exceed the width
                for (amenity in amenities) {
                    val imageView = ImageView(this)
                    val imageId = retrieveAmenityIconId(amenity.amenityId)
                    imageView.colorFilter = porterDuffColorFilter
                    if (imageId != 0) {
                        imageView.setBackgroundResource(imageId)
                    } else {
                        val imageUrl = amenity.image
                        // Only absolute http or https URLs are loaded; empty values and the
                        // literal text "null" are skipped.
                        if (!imageUrl.isNullOrEmpty() && "null" != imageUrl && (imageUrl.startsWith("http://") || imageUrl.startsWith("https://"))) {
                            imageView.loadSVG(imageUrl)
                        }
                    }

                    val layoutParams = RelativeLayout.LayoutParams(
                        imageSize, imageSize)

                    layoutParams.setMargins(currentX, currentY, 0, 0)

                    viewGroup.addView(imageView, layoutParams)

                    currentX += imageSize + padding
                    if (currentX + imageSize > width) {
                        currentY += imageSize + padding
                        currentX = 0
                    }
                }
        }
    }

    /**
     * The subtitle is set only for a positive hourly price. A positive day price adds an "N max"
     * part after the hourly rate, and a negative day price shows the hourly rate alone. With a
     * zero day price, or a zero or negative hourly price, the layout's text is left unchanged. The
     * venue's currency symbol is used, or "$" when no venue is loaded.
     */
    private fun setCostSubtitle(costCell: View, resource: Resource) {
        val currencySymbol = APIVenueService.venue?.currencySymbol ?: "$"

        if (resource.priceHour >= 0 && resource.priceHour != 0F) {
            if (resource.priceDay >= 0) {
                if (resource.priceDay != 0F) {
                    costCell.findTextView(R.id.subtitleTextView).text = "${AppUtil.formatCurrency(currencySymbol, resource.priceHour)}/hr      ${AppUtil.formatCurrency(currencySymbol, resource.priceDay)} max"
                }
            } else {
                costCell.findTextView(R.id.subtitleTextView).text = "${AppUtil.formatCurrency(currencySymbol, resource.priceHour)}/hr"
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item closes the screen
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The pager adapter for the header images. Each page is the inflated view itself, so
     * isViewFromObject compares the key with the view, and destroyItem removes that same view.
     */
    class ImageAdapter(val context: Context, val images: List<String>) : PagerAdapter() {
        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return `object` == view
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating without attaching lets addView below add the page exactly once.
            val itemView = inflater.inflate(R.layout.include_image, container, false)

            val imageView = itemView.findViewById<ImageView>(R.id.imageView)

            val imageUrl: String = images[position]
            // A page with an empty, "null" or non-web URL stays blank and does not respond to
            // taps.
            if (!imageUrl.isNullOrEmpty() && "null" != imageUrl && (imageUrl.startsWith("http://") || imageUrl.startsWith("https://"))) {
                imageView.loadCenterCrop(imageUrl)
                imageView.setOnClickListener {
                    // This opens the fullscreen viewer on a copy of the whole list, starting at
                    // the tapped page.
                    FullscreenImageActivity.start(context, ArrayList(images), position, false)
                }
            }

            container.addView(itemView)

            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast matches the view returned from instantiateItem.
            container.removeView(`object` as View)
        }
    }


    /**
     * This maps a few amenity ids to bundled drawables. It returns 0 for any other id, which tells
     * addAmenitiesIcons to use the amenity's image URL instead.
     */
    private fun retrieveAmenityIconId(amenityId: Int): Int {
        when (amenityId) {
            13 -> //Whiteboard
                return R.drawable.ic_details_whiteboard
            14 -> //projector
                return R.drawable.ic_details_projector
            15 -> //tv
                return R.drawable.ic_details_tv
            16 -> //Videoconference
                return R.drawable.ic_details_video
            17 -> //printer
                return R.drawable.ic_details_printer
        }

        return 0
    }

    /**
     * On success, the switch is re-enabled, and the resource id is placed under "fav_wsid" with
     * RESULT_OK so the caller can refresh its favourites. A later toggle overwrites this result.
     */
    override fun favoriteSuccess(resourceId: Int) {
        switchCompat?.isEnabled = true
        val intent = Intent()
        intent.putExtra("fav_wsid", resourceId)
        this.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * The revert runs while the switch is still disabled, so the listener returns early and sends
     * no second request. Re-enabling has to come after the revert for this to hold.
     */
    override fun favoriteFailed() {
        val enabled = switchCompat?.isChecked ?: false
        switchCompat?.isChecked = !enabled
        switchCompat?.isEnabled = true
        Toast.makeText(this, "Cannot change favorites at this time. Please try again later.", Toast.LENGTH_SHORT).show()
    }

    /**
     * This stays null when the favourites cell is hidden, so every use goes through a safe call.
     */
    private var switchCompat: SwitchCompat? = null

    /**
     * The loading screen is removed first so it does not stay behind the error. Any throwable that
     * is not an ApiRequestException goes to ApiErrorDialogUtil with code 999, an empty title,
     * empty detail and no extra info, so the fallback message carries the meaning.
     */
    override fun showError(t: Throwable, fallbackMessage: String) {
        hideLoadingScreen(false)

        var errorCode = 999
        var errorTitle = ""
        var errorDetail = ""
        var extraInfo = HashMap<String, String>()

        if (t is ApiRequestException) {
            errorCode = t.code
            errorTitle = t.errorMessage
            errorDetail = t.detail
            extraInfo = t.extraInfo
        }

        // The OK button's action is empty; pressing it leaves the screen as it is.
        val dialogButton = ApiErrorDialogButton(getString(R.string.apiError_OK), Runnable { })

        ApiErrorDialogUtil(this, errorCode, errorTitle, errorDetail, fallbackMessage, dialogButton, null, null, extraInfo)
    }

    companion object {
        const val EXTRA_RESOURCE_DETAIL_RESOURCE_ID = "resource_id"
        const val EXTRA_RESOURCE_DETAIL_RESOURCE_NAME = "resource_name"
        const val EXTRA_RESOURCE_DETAIL_RESOURCE_IMAGE_URLS = "resource_image_urls"
        const val RESOURCE_DETAIL_RESULT_CODE = 1002

        @JvmStatic
        fun getStartingIntent(context: Context, resourceId: Int, resourceName: String, resourceImageUrls: ArrayList<String>): Intent {
            val intent = Intent(context, ResourceDetailsActivity::class.java)
            intent.putExtra(EXTRA_RESOURCE_DETAIL_RESOURCE_ID, resourceId)
            intent.putExtra(EXTRA_RESOURCE_DETAIL_RESOURCE_NAME, resourceName)
            intent.putExtra(EXTRA_RESOURCE_DETAIL_RESOURCE_IMAGE_URLS, resourceImageUrls)
            return intent
        }
    }
}
