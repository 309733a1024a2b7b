// Stand-in for the app's backend (the two Retrofit base URLs of di/DataModule.kt), which can't be
// reached from these machines. Not the real server: a small HTTP server on this machine that
// answers the endpoints the app's Retrofit interfaces (pa.ContactsApi, pa.NoticeApi) declare from
// the JSON files in stubs/backend/data, keeps the contacts posted (refusing, as a server would, one
// without a valid mail address or body), and always refuses receipts.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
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
        val (code, answer) = when {
            exchange.requestMethod == "POST" && path == "contacts" -> contactsAnswer(body)
            exchange.requestMethod == "POST" && path == "receipt/verify" -> 200 to """{"status":"NG","product_ids":[]}"""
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
        val contact = moshi.adapter(Map::class.java).fromJson(body).orEmpty()
        val mail = contact["mail_address"] as? String
        val text = contact["mail_body"] as? String
        return when {
            mail == null || !MAIL_ADDRESS.matches(mail) -> 400 to """{"status":"INVALID_MAIL_ADDRESS"}"""
            text.isNullOrBlank() -> 400 to """{"status":"INVALID_MAIL_BODY"}"""
            else -> {
                postedContacts += body
                200 to """{"status":"OK"}"""
            }
        }
    }

    companion object {
        private val moshi = Moshi.Builder().build()
        private val MAIL_ADDRESS = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")


        /** The data files as they stand in the checkout (the build runs in app/). */
        fun defaultDataDir(): File = listOf(File("stubs/backend/data"), File("../stubs/backend/data")).first { it.isDirectory }
    }
}
