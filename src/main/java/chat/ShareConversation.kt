package chat

import grok.model.GrokConversationId

data class ShareConversation(
    val messageItem: ChatUiItem,
    val conversationId: String?
) : MessageAction {
    /**
     * Passes the conversation id through Redactor so logs never print it in full.
     */
    override fun toString(): String =
        "ShareConversation(messageItem=$messageItem, conversationId=${if (conversationId == null) "null" else GrokConversationId.describe(conversationId)})"
}
