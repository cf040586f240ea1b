/*
 * A suggestion's type defaults to FOLLOW_UP and its modelId to null.
 */
package chat

/** A suggestion under the answer: a follow-up question ([text]) or a switch of model ([type], [modelId]). */
data class ChatSuggestion(
    val text: String?,
    val type: SuggestionType = SuggestionType.FOLLOW_UP,
    val modelId: String? = null,
)

/**
 * The kinds of suggestion; FOLLOW_UP is ChatSuggestion's default.
 */
enum class SuggestionType {
    FOLLOW_UP,
    QUICK_ANSWER,
    THINK_HARDER,
}
