// Replacement for the app's backend (its real server can't be had here): a small HTTP server on
// 127.0.0.1 that answers the app's requests from in-memory records seeded from seed.json.
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** A failed request: the reply's envelope carries ret and msg. */
class Fail(val ret: Int, message: String) : RuntimeException(message)

/** One request: its form (the "data" header, or the query string of an upload) and files. */
class Call(val service: String, val form: Map<String, String>, val files: Map<String, ByteArray>, val store: Store) {
    fun str(key: String): String = form[key] ?: ""
    fun int(key: String, default: Int = 0): Int = form[key]?.toIntOrNull() ?: default

    /** The signed-in user that the form's token names, or null for a guest. */
    val user: JsonObject? by lazy {
        val token = str("token")
        if (token.isEmpty()) null else store.table("users").firstOrNull { it.str("token") == token }
    }

    fun requireUser(): JsonObject = user ?: throw Fail(401, "not logged in")
}

class BackendServer private constructor(val store: Store) : Closeable {
    private val gson = Gson()
    private val handlers = HashMap<String, (Call) -> Any?>()
    private val pages = HashMap<String, (Call) -> String>()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        AccountApi.register(this)
        UploadApi.register(this)
        RemitApi.register(this)
        CommentApi.register(this)
        RechargeApi.register(this)
        RefundApi.register(this)
        ShopApi.register(this)
        TransferAppApi.register(this)
        CourseApi.register(this)
        VideoApi.register(this)
        ReaderApi.register(this)
        VideoHomeApi.register(this)
        MineApi.register(this)
        RecommendApi.register(this)
        BookCityApi.register(this)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.executor = java.util.concurrent.Executors.newFixedThreadPool(4)
        http.start()
    }

    fun on(service: String, handler: (Call) -> Any?) {
        handlers[service] = handler
    }

    /** A web page, asked for as GET /?s=<name>&... or GET /<name>?...; the handler gives its HTML. */
    fun page(name: String, handler: (Call) -> String) {
        pages[name] = handler
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod == "GET") {
            val query = parseForm(exchange.requestURI.rawQuery ?: "")
            val path = exchange.requestURI.path.trim('/')
            val name = query["s"] ?: path
            val page = pages[name]
            if (page != null) {
                val html = synchronized(store) { page(Call(name, query, emptyMap(), store)) }.toByteArray()
                exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                exchange.sendResponseHeaders(200, html.size.toLong())
                exchange.responseBody.write(html)
                return
            }
            val file = synchronized(store) { UploadApi.file(store, path) ?: VideoApi.media(store, path) }
            exchange.sendResponseHeaders(if (file == null) 404 else 200, file?.size?.toLong() ?: -1)
            file?.let { exchange.responseBody.write(it) }
            return
        }
        val query = parseForm(exchange.requestURI.rawQuery ?: "")
        val form = query + parseForm(exchange.requestHeaders.getFirst("data") ?: "")
        val body = exchange.requestBody.readBytes()
        val files = Multipart.parse(exchange.requestHeaders.getFirst("Content-Type"), body)
        val service = form["service"] ?: exchange.requestURI.path.trim('/')
        val envelope = JsonObject()
        try {
            val handler = handlers[service] ?: throw Fail(404, "unknown service $service")
            val data = synchronized(store) { handler(Call(service, form, files, store)) }
            envelope.addProperty("ret", 200)
            envelope.add("data", data as? JsonElement ?: gson.toJsonTree(data))
            envelope.addProperty("msg", "")
        } catch (e: Fail) {
            envelope.addProperty("ret", e.ret)
            envelope.add("data", null)
            envelope.addProperty("msg", e.message)
        }
        val bytes = envelope.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() {
        http.stop(0)
        (http.executor as java.util.concurrent.ExecutorService).shutdownNow()
    }

    companion object {
        /** Starts a server on a free port, seeded from stubs/server/seed.json. */
        fun start(): BackendServer = BackendServer(Store.load(File(System.getProperty("user.dir"), "stubs/server/seed.json")))

        fun parseForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            val key = if (i < 0) it else it.substring(0, i)
            val value = if (i < 0) "" else it.substring(i + 1)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }
}
