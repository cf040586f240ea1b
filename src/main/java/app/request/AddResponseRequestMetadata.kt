/*
 * Holds per-request options and turns them into a string-keyed map for a request. Only options
 * that are set get an entry.
 */
package app.request

data class AddResponseRequestMetadata(
    @JvmField val modelConfigOverride: ModelConfigOverride?,
    @JvmField val isThinkHarder: Boolean,
    @JvmField val isQuickAnswer: Boolean,
) {
    /**
     * A false flag or a null override adds no key, so with nothing set the map is empty. For
     * example, isThinkHarder true alone gives one entry, is_think_harder to true.
     */
    fun toRequestMap(): Map<String, Any> {
        return buildMap {
            modelConfigOverride?.let {
                this[MODEL_CONFIG_OVERRIDE_KEY] = mapOf(MODEL_MAP_KEY to mapOf("imageGenModel" to "imagine"))
            }
            if (isThinkHarder) {
                this[IS_THINK_HARDER_KEY] = true
            }
            if (isQuickAnswer) {
                this[IS_QUICK_ANSWER_KEY] = true
            }
        }
    }

    companion object {
        private const val MODEL_CONFIG_OVERRIDE_KEY = "modelConfigOverride"
        private const val MODEL_MAP_KEY = "modelMap"
        private const val IS_THINK_HARDER_KEY = "is_think_harder"
        private const val IS_QUICK_ANSWER_KEY = "is_quick_answer"
    }
}
