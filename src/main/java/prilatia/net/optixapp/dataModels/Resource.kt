/*
 * Turns a venue API resource object into typed fields, with id and title required and defaults for
 * the rest, plus helpers that treat a null JSON array as empty.
 */
package prilatia.net.optixapp.dataModels

import org.json.JSONArray
import org.json.JSONObject

/** A bookable resource as the venue API sends it; the JSON keys are the property names. */
class Resource(json: JSONObject) {
    /**
     * getInt and getString throw JSONException when id or title is missing, which fails the whole
     * parse.
     */
    val id = json.getInt("id")
    val title: String = json.getString("title")
    val images = json.optJSONArray("images").strings()
    /**
     * optString gives an empty string, not null, when the key is absent.
     */
    val resDescription: String? = json.optString("resDescription")
    val priceHour = json.optDouble("priceHour", 0.0).toFloat()
    val priceDay = json.optDouble("priceDay", 0.0).toFloat()
    val capacity = json.optInt("capacity")
    val editableBeforeStart = json.optInt("editableBeforeStart")
    val locationId = json.optInt("locationId")
    val fromNonSpecificBookingResourceType = json.optBoolean("fromNonSpecificBookingResourceType")
    val isFavorite = json.optBoolean("isFavorite")
    val amenities = json.optJSONArray("amenities").objects().map { Amenity(it.getInt("amenityId"), it.optString("image")) }
}

class Amenity(val amenityId: Int, val image: String?)

/**
 * A null array counts as length 0, so the range is empty and this!! is never reached; with three
 * elements, indices 0, 1 and 2 are mapped.
 */
fun JSONArray?.objects(): List<JSONObject> = (0 until (this?.length() ?: 0)).map { this!!.getJSONObject(it) }

fun JSONArray?.strings(): ArrayList<String> = (0 until (this?.length() ?: 0)).mapTo(ArrayList()) { this!!.getString(it) }
