/*
 * Fetches the venue document and stores its currency symbol and its location list in
 * APIVenueService's shared companion fields, where screens and VenueLocation.getVenueLocation read
 * them.
 */
package prilatia.net.optixapp.venue

import org.json.JSONObject

import javax.inject.Inject

import prilatia.net.optixapp.api.APIVenueService
import prilatia.net.optixapp.api.Venue
import prilatia.net.optixapp.dataModels.objects
import prilatia.net.optixapp.venue.venueLocation.VenueLocation

class VenueRepository @Inject constructor(private val api: APIVenueService) {

    /** Loads the venue's currency symbol and locations into APIVenueService; on failure they stay unset. */
    fun loadVenueInfo() {
        api.request("GET", "venue", ::JSONObject, { json ->
            APIVenueService.venue = Venue(json.getString("currencySymbol"))
            // A missing locations array yields an empty list rather than null, so the locations
            // count as loaded but no id matches.
            APIVenueService.venueLocations = json.optJSONArray("locations").objects().map {
                VenueLocation(it.getInt("id"), it.getString("name"))
            }
        }, {})
    }
}
