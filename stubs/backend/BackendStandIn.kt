// Stand-in for the app's backend (the two Retrofit base URLs of di/DataModule.kt), which can't be
// reached from these machines. Not the real server: a small HTTP server on this machine that
// answers the endpoints the app's Retrofit interfaces (pa.ContactsApi, pa.NoticeApi) declare from
// the JSON files in stubs/backend/data, keeps what is posted, and always refuses receipts. A paid
// product's fortune comes from fortune.json: the texts of the product the request names (logic,
// rw_menu, m), chosen by the date it names and addressed to the profile's name; its banner image is a
// plain placeholder (data/banner.png) served from here.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.URLDecoder
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

class BackendStandIn(var dataDir: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Bodies posted to `api/contacts`, in order. */
    val postedContacts: MutableList<String> = Collections.synchronizedList(mutableListOf())

    val port: Int get() = server.address.port

    init {
        server.createContext("/api/") { serve(it, it.requestURI.path.removePrefix("/api/")) }
        server.createContext("/content/") { serve(it, it.requestURI.path.removePrefix("/content/")) }
    }

    /** Starts serving and points the app's two base URLs at this server. */
    fun start(): BackendStandIn {
        server.start()
        System.setProperty("api.baseUrl", "http://localhost:$port/api/")
        System.setProperty("json.baseUrl", "http://localhost:$port/content/")
        return this
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange, path: String) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val image = File(dataDir, path)
        if (exchange.requestMethod == "GET" && path.endsWith(".png") && image.isFile) {
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, image.length())
            exchange.responseBody.use { it.write(image.readBytes()) }
            return
        }
        val (code, answer) = when {
            exchange.requestMethod == "POST" && path == "contacts" -> {
                postedContacts += body
                200 to """{"status":"OK"}"""
            }
            exchange.requestMethod == "POST" && path == "receipt/verify" -> 200 to """{"status":"NG","product_ids":[]}"""
            exchange.requestMethod == "GET" && path == "fortune" -> fortune(query(exchange.requestURI.rawQuery))
            exchange.requestMethod == "GET" && File(dataDir, "$path.json").isFile -> 200 to File(dataDir, "$path.json").readText()
            else -> 404 to """{"status":"NOT_FOUND"}"""
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }.associate {
        val (key, value) = it.split('=', limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    /**
     * The fortune of the product that the request names, for the profile it gives; each text is
     * picked by the digit sum of the date the request names ("birth": the profile's birthday).
     */
    private fun fortune(params: Map<String, String>): Pair<Int, String> {
        val name = params["name"]
        val birth = params["birth"]
        val date = if (params["date"] == "birth") birth else params["date"]
        if (name.isNullOrEmpty() || birth.isNullOrEmpty() || date.isNullOrEmpty()) return 400 to """{"status":"BAD_REQUEST"}"""
        val fortunes = JSONObject(File(dataDir, "fortune.json").readText()).getJSONArray("fortunes")
        val product = (0 until fortunes.length()).map { fortunes.getJSONObject(it) }.firstOrNull { product ->
            listOf("logic", "rw_menu", "m").all { product.optString(it) == params[it] }
        } ?: return 404 to """{"status":"NOT_FOUND"}"""
        val seed = date.filter { it.isDigit() }.sumOf { it.digitToInt() }
        fun text(key: String): String {
            val texts = product.getJSONArray(key)
            return texts.getString(seed % texts.length()).replace("{name}", name)
        }
        val result = JSONObject()
            .put("text1", text("overall"))
            .put("text2", text("love"))
            .put("text3", text("work"))
            .put("banner", product.optJSONObject("banner")?.let { banner ->
                // A banner image kept here (a plain placeholder) is served by this server.
                val image = banner.optString("image_url")
                if (image.startsWith("/")) JSONObject(banner.toString()).put("image_url", "http://localhost:$port$image") else banner
            })
        return 200 to JSONObject().put("status", "OK").put("result", result).toString()
    }

    companion object {
        /** The data files as they stand in the checkout (the build runs in app/). */
        fun defaultDataDir(): File = listOf(File("stubs/backend/data"), File("../stubs/backend/data")).first { it.isDirectory }
    }
}
