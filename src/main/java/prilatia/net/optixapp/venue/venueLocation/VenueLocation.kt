package prilatia.net.optixapp.venue.venueLocation

import prilatia.net.optixapp.api.APIVenueService

class VenueLocation(val id: Int, val name: String) {

    companion object {
        /** The venue's location with this id, or null when it is unknown or the locations aren't loaded. */
        fun getVenueLocation(id: Int): VenueLocation? = APIVenueService.venueLocations?.find { it.id == id }
    }
}
