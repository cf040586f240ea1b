/*
 * The two appearances, looked up from their stored names by fromKey.
 */
package theme

/**
 * The app's appearance: the standard (light) scheme or lights-out (dark). Settings store it by its
 * name; any other stored text, "null" included, means no choice was made.
 */
enum class Theme {
    STANDARD,
    LIGHTS_OUT;

    companion object {
        /**
         * The match is exact and case-sensitive, so "standard" or a null key gives null.
         */
        @JvmStatic
        fun fromKey(key: String?): Theme? = entries.firstOrNull { it.name == key }
    }
}
