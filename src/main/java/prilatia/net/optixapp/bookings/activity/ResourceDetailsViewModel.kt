/*
 * Reads the resource id from the launching intent, loads that resource when a view attaches, and
 * forwards favourite toggles to UserRepository. Each answer goes to whichever view is attached
 * when it arrives.
 */
package prilatia.net.optixapp.bookings.activity

import android.content.Intent

import prilatia.net.optixapp.bookings.BookingsRepository
import prilatia.net.optixapp.user.UserRepository
import prilatia.net.optixapp.venue.VenueRepository

class ResourceDetailsViewModel(
    intent: Intent,
    venueRepository: VenueRepository,
    private val userRepository: UserRepository,
    private val bookingsRepository: BookingsRepository
) : ResourceDetailsLifecycle.ViewModel {

    /**
     * A missing extra gives 0, and the request then asks for resources/0.
     */
    private val resourceId = intent.getIntExtra(ResourceDetailsActivity.EXTRA_RESOURCE_DETAIL_RESOURCE_ID, 0)

    /** Null once detached, so that a late answer reaches no destroyed screen. */
    private var view: ResourceDetailsLifecycle.View? = null

    override fun onViewAttached(view: ResourceDetailsLifecycle.View) {
        this.view = view
        // The callbacks read this.view when the answer lands, not when the request is made. Each
        // attach starts a fresh load, so attaching again fetches again.
        bookingsRepository.getResource(resourceId,
            { this.view?.showResourceDetail(it) },
            { this.view?.showError(it, "The resource could not be loaded. Please try again later.") })
    }

    override fun onViewDetached() {
        view = null
    }

    override fun favoriteResource(isFavorite: Boolean) {
        userRepository.setFavoriteResource(resourceId, isFavorite,
            { view?.favoriteSuccess(resourceId) },
            { view?.favoriteFailed() })
    }
}
