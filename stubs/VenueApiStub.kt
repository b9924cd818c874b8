// Stand-in for the venue API server, which can't be had here. It serves, from memory, what the JSON
// data file it is given holds: the venue, its resources and their favourites, and the files beside
// the data file (pictures and icons), at the app's base address on this machine.
package prilatia.net.optixapp.stubs

import com.sun.net.httpserver.HttpServer

import org.json.JSONObject

import java.io.File
import java.net.InetSocketAddress
import java.net.URL

import prilatia.net.optixapp.dataModels.objects

/**
 * GET venue, GET resources/{id}, PUT and DELETE resources/{id}/favorite (set and clear),
 * GET files/{name}; anything else, an unknown resource among them, gets a 404 with the API's error body.
 */
class VenueApiStub(baseUrl: String, private val dataFile: File) {
    private val data = JSONObject(dataFile.readText())
    private val url = URL(baseUrl)
    private val server = HttpServer.create(InetSocketAddress(url.host, url.port), 0)

    init {
        server.createContext(url.path) { exchange ->
            try {
                val (status, body) = answer(exchange.requestMethod, exchange.requestURI.path.removePrefix(url.path).split("/"))
                exchange.sendResponseHeaders(status, body.size.toLong())
                exchange.responseBody.write(body)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(method: String, path: List<String>): Pair<Int, ByteArray> {
        val resource = data.getJSONArray("resources").objects()
            .find { path[0] == "resources" && it.getInt("id").toString() == path.getOrNull(1) }
        return when {
            path == listOf("venue") -> 200 to data.getJSONObject("venue").toString().toByteArray()
            path[0] == "files" -> 200 to File(dataFile.parentFile, path[1]).readBytes()
            resource != null && path.size == 2 && method == "GET" -> 200 to resource.toString().toByteArray()
            resource != null && path.getOrNull(2) == "favorite" && method in listOf("PUT", "DELETE") -> {
                resource.put("isFavorite", method == "PUT")
                200 to "{}".toByteArray()
            }
            else -> 404 to JSONObject().put("code", 404).put("message", "Not found")
                .put("detail", "Nothing is at ${path.joinToString("/")}.")
                .put("extraInfo", JSONObject().put("method", method)).toString().toByteArray()
        }
    }
}
