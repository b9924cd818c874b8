package prilatia.net.optixapp.user

import javax.inject.Inject

import prilatia.net.optixapp.api.APIVenueService

class UserRepository @Inject constructor(private val api: APIVenueService) {

    /** Sets (PUT) or clears (DELETE) the user's favourite on the resource. */
    fun setFavoriteResource(resourceId: Int, favorite: Boolean, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        api.request(if (favorite) "PUT" else "DELETE", "resources/$resourceId/favorite", {}, { onSuccess() }, onError)
    }
}
