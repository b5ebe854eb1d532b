package app.api

import app.config.UserInfoManager
import java.net.URLEncoder

/**
 * Builds the form that travels in a request's "data" header: the service name, the signed-in
 * user's id and token, and the caller's fields, URL-encoded so the header stays printable ASCII.
 */
class RequestBuilder private constructor(service: String) {
    private val fields = LinkedHashMap<String, String>()

    init {
        fields["service"] = service
        fields["user_id"] = UserInfoManager.getUserId()
        fields["token"] = UserInfoManager.getToken2()
        fields["os_type"] = "android"
    }

    /** Puts or replaces a field; a null value is sent as an empty one. */
    fun add(key: String, value: String?): RequestBuilder {
        fields[key] = value ?: ""
        return this
    }

    fun build(): String = fields.entries.joinToString("&") { (k, v) ->
        URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
    }

    companion object {
        @JvmStatic
        fun create(service: String): RequestBuilder = RequestBuilder(service)
    }
}
