/*
 * Holds prompt text plus two flags, with value equality over all three fields; serialization goes
 * through PromptSerializer instead of a generated serializer.
 */
package image.api.model

import kotlinx.serialization.Serializable

@Serializable(with = PromptSerializer::class)
class Prompt(
    val text: String,
    val isQueryRejected: Boolean = false,
    val altered: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Prompt) return false
        val that = other
        if (text != that.text) return false
        if (isQueryRejected != that.isQueryRejected) return false
        return altered == that.altered
    }

    /**
     * Folds the three fields together with the 31 multiplier, so prompts that are equal under
     * equals share a hash code.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isQueryRejected.hashCode()
        result = 31 * result + altered.hashCode()
        return result
    }

    override fun toString(): String {
        return "Prompt(text=$text, isQueryRejected=$isQueryRejected, altered=$altered)"
    }
}
