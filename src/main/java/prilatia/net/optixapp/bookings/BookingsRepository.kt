/*
 * Fetches one resource by id through the shared API client: the body is parsed into a Resource off
 * the main thread, and the result comes back on the main thread.
 */
package prilatia.net.optixapp.bookings

import org.json.JSONObject

import javax.inject.Inject

import prilatia.net.optixapp.api.APIVenueService
import prilatia.net.optixapp.dataModels.Resource

class BookingsRepository @Inject constructor(private val api: APIVenueService) {

    fun getResource(resourceId: Int, onSuccess: (Resource) -> Unit, onError: (Throwable) -> Unit) {
        api.request("GET", "resources/$resourceId", { Resource(JSONObject(it)) }, onSuccess, onError)
    }
}
