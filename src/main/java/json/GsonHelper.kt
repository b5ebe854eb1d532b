package json

import com.google.gson.Gson

/**
 * One Gson for the app's stored JSON.
 */
object GsonHelper {
    private val gson = Gson()

    fun <T> fromJson(json: String, cls: Class<T>): T = gson.fromJson(json, cls)

    fun toJson(value: Any?): String = gson.toJson(value)
}
