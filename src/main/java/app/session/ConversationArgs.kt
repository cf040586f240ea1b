package app.session

/** What a conversation page opens with (the home page's launch values); [toolbarState]: whether its toolbar shows. */
data class ConversationArgs(
    val initialConversationId: String? = null,
    val initialConversationQuery: String? = null,
    val initialConversationModelId: String? = null,
    val toolbarState: Boolean = true,
)
