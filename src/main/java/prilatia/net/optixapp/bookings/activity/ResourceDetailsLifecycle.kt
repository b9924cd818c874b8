/*
 * Contract between the resource details screen and its view model: the screen reports attach,
 * detach and favourite toggles, and the view model pushes data, favourite results and errors back.
 */
package prilatia.net.optixapp.bookings.activity

import prilatia.net.optixapp.dataModels.Resource

interface ResourceDetailsLifecycle {

    interface View {
        fun showResourceDetail(resource: Resource)
        fun favoriteSuccess(resourceId: Int)
        fun favoriteFailed()
        fun showError(t: Throwable, fallbackMessage: String)
    }

    interface ViewModel {
        fun onViewAttached(view: View)
        fun onViewDetached()
        fun favoriteResource(isFavorite: Boolean)
    }
}
