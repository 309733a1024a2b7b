// Stand-in for the app's backend (the two Retrofit base URLs of di/DataModule.kt), which can't be
// reached from these machines. Not the real server: a small HTTP server on this machine that
// answers the endpoints the app's Retrofit interfaces (pa.ContactsApi, pa.NoticeApi) declare from
// the JSON files in stubs/backend/data (`calendar` picks its day fortunes from calendar.json), keeps
// the contacts posted (refusing, as a server would, one without a valid mail address or body), and
// always refuses receipts. A paid product's fortune comes from fortune.json: the texts of the
// product the request names (logic, rw_menu, m), chosen by the date it names and addressed to the
// profile's name; its banner image is a plain placeholder (data/banner.png) served from here.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLDecoder
import java.time.YearMonth
import java.time.format.DateTimeFormatter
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
            exchange.requestMethod == "POST" && path == "contacts" -> contactsAnswer(body)
            exchange.requestMethod == "POST" && path == "receipt/verify" -> 200 to """{"status":"NG","product_ids":[]}"""
            exchange.requestMethod == "GET" && path == "calendar" && File(dataDir, "calendar.json").isFile -> calendar(query(exchange))
            exchange.requestMethod == "GET" && path == "fortune" -> fortune(query(exchange))
            exchange.requestMethod == "GET" && File(dataDir, "$path.json").isFile -> 200 to File(dataDir, "$path.json").readText()
            else -> 404 to """{"status":"NOT_FOUND"}"""
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Keeps a contact whose mail address and body a server would take; refuses the others. */
    private fun contactsAnswer(body: String): Pair<Int, String> {
        val contact = JSONObject(body)
        val mail = contact.optString("mail_address")
        val text = contact.optString("mail_body")
        return when {
            !MAIL_ADDRESS.matches(mail) -> 400 to """{"status":"INVALID_MAIL_ADDRESS"}"""
            text.isBlank() -> 400 to """{"status":"INVALID_MAIL_BODY"}"""
            else -> {
                postedContacts += body
                200 to """{"status":"OK"}"""
            }
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    /**
     * `calendar`: the day fortunes of the months around today from calendar.json. Each teller marks
     * one day in `oneDayIn` of the query's name and birth as the day of a fortune (partner and
     * affinity ones only with a partner), its text picked by the same key; no birth is an error.
     */
    private fun calendar(query: Map<String, String>): Pair<Int, String> {
        val birth = query["birth"]?.takeIf { it.isNotEmpty() } ?: return 400 to """{"status":"NG"}"""
        val data = JSONObject(File(dataDir, "calendar.json").readText())
        val around = data.getLong("monthsAround")
        val oneDayIn = data.getInt("oneDayIn")
        val month = YearMonth.now()
        val people = mutableListOf("my" to query["name"].orEmpty() + birth)
        val partner = query["partner_name"].orEmpty() + query["partner_birth"].orEmpty()
        if (query["partner_birth"].orEmpty().isNotEmpty()) {
            people += "partner" to partner
            people += "aisho" to people.first().second + partner
        }
        val texts = data.getJSONObject("texts")
        val items = JSONArray()
        var day = month.minusMonths(around).atDay(1)
        while (day <= month.plusMonths(around).atEndOfMonth()) {
            for (teller in texts.keys()) for ((type, key) in people) {
                val pick = Math.floorMod("$teller $type $key $day".hashCode(), oneDayIn * 100)
                if (pick % oneDayIn != 0) continue
                val choices = texts.getJSONObject(teller).getJSONArray(type)
                items.put(JSONObject().put("date", day.format(DateTimeFormatter.BASIC_ISO_DATE))
                    .put("text_type", "${teller}_$type").put("text", choices.getString(pick / oneDayIn % choices.length())))
            }
            day = day.plusDays(1)
        }
        return 200 to JSONObject().put("status", "OK").put("calendar", items).toString()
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
        private val MAIL_ADDRESS = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        /** The data files as they stand in the checkout (the build runs in app/). */
        fun defaultDataDir(): File = listOf(File("stubs/backend/data"), File("../stubs/backend/data")).first { it.isDirectory }
    }
}
