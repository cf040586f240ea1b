/*
 * Wraps an untyped map built from JSON. Each getter casts the entry and returns the caller's
 * default when the key is missing, null or of another type.
 */
package app.analytics

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull

/** The values of one dynamic config, read by key with the caller's default for a missing or mistyped value. */
class ConfigMap(val values: Map<String, Any?> = emptyMap()) {
    /**
     * Only a real Boolean counts: the string "true" yields the default.
     */
    fun getBoolean(key: String, default: Boolean = false): Boolean = values[key] as? Boolean ?: default

    /**
     * Any Number is truncated: a stored 3 (Long) gives 3, and 2.9 (Double) gives 2.
     */
    fun getInt(key: String, default: Int): Int = (values[key] as? Number)?.toInt() ?: default

    fun getString(key: String, default: String?): String? = values[key] as? String ?: default

    fun getList(key: String): List<Any?> = values[key] as? List<Any?> ?: emptyList()

    fun getMap(key: String, default: Map<String, Any?>?): Map<String, Any?>? =
        @Suppress("UNCHECKED_CAST") (values[key] as? Map<String, Any?>) ?: default

    fun withValues(values: Map<String, Any?>): ConfigMap = ConfigMap(values)

    override fun toString(): String = "ConfigMap($values)"

    /**
     * A top-level value that isn't an object, such as [1,2], parses to an empty ConfigMap.
     * Malformed JSON throws from parseToJsonElement.
     */
    companion object {
        /** Reads a config stored as a JSON object; numbers without a fraction become Long. */
        fun parse(json: String): ConfigMap = ConfigMap(plain(Json.parseToJsonElement(json)) as? Map<String, Any?> ?: emptyMap())

        /**
         * Booleans are tried before numbers; whole numbers become Long and the rest Double, so 5 →
         * 5L and 1.5 → 1.5.
         */
        private fun plain(element: JsonElement): Any? = when (element) {
            is JsonNull -> null
            is JsonObject -> element.mapValues { plain(it.value) }
            is JsonArray -> element.map { plain(it) }
            is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.content.toDouble()
        }
    }
}
