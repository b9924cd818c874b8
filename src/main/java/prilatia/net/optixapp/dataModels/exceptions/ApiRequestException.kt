package prilatia.net.optixapp.dataModels.exceptions

import org.json.JSONObject

/** The venue API's error body: {"code", "message", "detail", "extraInfo": {name: value}}. */
class ApiRequestException(json: JSONObject) : Exception(json.optString("message")) {
    val code = json.getInt("code")
    val errorMessage: String = json.optString("message")
    val detail: String = json.optString("detail")
    val extraInfo = HashMap<String, String>()

    init {
        json.optJSONObject("extraInfo")?.let { info -> info.keys().forEach { extraInfo[it] = info.getString(it) } }
    }
}
