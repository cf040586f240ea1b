/*
 * Holds one conversation's id, its message list and a continue-loading flag as an immutable
 * RootViewModel value.
 */
package app.ixlero

import grok.model.GrokConversationId

data class ConversationData(
    val conversationId: GrokConversationId,
    val messages: List<ConversationMessage>,
    val isContinueConversationLoading: Boolean,
) : RootViewModel {
    // The string form uses the short name "Data".
    override fun toString(): String =
        "Data(conversationId=$conversationId, messages=$messages, isContinueConversationLoading=$isContinueConversationLoading)"
}
