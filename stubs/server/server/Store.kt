// Part of the backend replacement (see BackendServer): its records, kept in memory.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class Store(private val seed: JsonObject) {
    private val tables = HashMap<String, MutableList<JsonObject>>()

    /** The records of one table; a table the seed lacks starts empty. */
    fun table(name: String): MutableList<JsonObject> = tables.getOrPut(name) {
        (seed.get(name) as? JsonArray)?.map { it.asJsonObject.deepCopy() }?.toMutableList() ?: mutableListOf()
    }

    /** A single object of the seed (settings), as a copy. */
    fun settings(name: String): JsonObject = seed.getAsJsonObject(name).deepCopy()

    private val lastIds = HashMap<String, Int>()

    /** The next free numeric id of a table; an id once handed out is never handed out again. */
    fun nextId(name: String): Int =
        (maxOf(table(name).maxOfOrNull { it.int("id") } ?: 0, lastIds[name] ?: 0) + 1).also { lastIds[name] = it }

    companion object {
        fun load(file: File): Store = Store(JsonParser.parseString(file.readText()).asJsonObject)
    }
}

fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asString?.toIntOrNull() ?: 0
fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = also {
    for ((k, v) in pairs) when (v) {
        null -> remove(k)
        is JsonElement -> add(k, v)
        is Number -> addProperty(k, v)
        is Boolean -> addProperty(k, v)
        else -> addProperty(k, v.toString())
    }
}
