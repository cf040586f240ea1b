package chat

/** One row of the chat: the user's message and what answered it. */
data class ChatUiItem(
    val id: String,
    val userMessage: UserMessage,
    val agentMessage: AgentMessage? = null,
    val errorContent: ErrorItem? = null,
    val moderatedImage: ModeratedImage? = null,
)
