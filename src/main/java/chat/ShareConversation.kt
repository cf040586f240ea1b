/*
 * Message action to share a conversation. A null id prints as the literal null; any other id
 * prints through GrokConversationId.describe.
 */
package chat

import grok.model.GrokConversationId

data class ShareConversation(
    val messageItem: ChatUiItem,
    val conversationId: String?
) : MessageAction {
    /**
     * Prints the conversation id as GrokConversationId prints.
     */
    override fun toString(): String =
        "ShareConversation(messageItem=$messageItem, conversationId=${if (conversationId == null) "null" else GrokConversationId.describe(conversationId)})"
}
