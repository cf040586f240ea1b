/*
 * Parses a referrer-style query string into an ordered map of parameter names to their values,
 * using Android's Uri parser.
 */
package referrer

/** The install referrer's parameters (moved out of app/animation/SharedHelpers.kt). */
object QueryParams {
        @JvmStatic
        fun parseQueryParams(str: String): LinkedHashMap<String, String> {
            // The '?' prefix makes the string parse as a URI query. A name without a value maps to
            // "", and for a repeated name only the first value is kept. Keys keep their order of
            // first appearance.
            val parsed = android.net.Uri.parse("?$str")
            // The names come back as a set, so each name is visited only once.
            val queryParameterNames = parsed.queryParameterNames
            val result = LinkedHashMap<String, String>()
            for (name in queryParameterNames) {
                // Example: "a=1&b&a=2" gives a=1, then b mapped to an empty string; the second a
                // is not kept.
                result[name] = parsed.getQueryParameter(name) ?: ""
            }
            return result
        }
}
