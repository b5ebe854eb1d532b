// Part of the backend replacement (see BackendServer): file uploads (App.Geton.Submit).
package server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.Base64

/**
 * Keeps each uploaded file (table "files": id, name, md5, data in base64) and answers its
 * URL, where the server hands the file out again. The form (in the query: no
 * session) names the folder (path); its sign must be the file's MD5.
 */
object UploadApi {
    fun register(server: BackendServer) {
        server.on("App.Geton.Submit") { call ->
            val bytes = call.files["file"] ?: throw Fail(400, "file required")
            val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
            if (call.str("sign") != md5) throw Fail(400, "sign mismatch")
            val id = call.store.nextId("files")
            val path = call.str("path").ifEmpty { "misc" }
            val name = "files/$path/$id.jpg"
            call.store.table("files").add(JsonObject().with("id" to id, "name" to name,
                "md5" to md5, "data" to Base64.getEncoder().encodeToString(bytes)))
            JsonObject().with("code" to 1, "url" to server.baseUrl + name)
        }
    }

    /** The bytes of an uploaded file by its URL path ("files/..."), or null. */
    fun file(store: Store, name: String): ByteArray? =
        store.table("files").firstOrNull { it.str("name") == name }?.let { Base64.getDecoder().decode(it.str("data")) }
}
