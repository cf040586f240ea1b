package callbacks

/** What an opened shared conversation asks of the pager: close it, or continue it as the user's own conversation. */
class SharedConversationCallbacks(
    val onDismiss: () -> Unit,
    val onContinueConversation: (conversationId: String) -> Unit,
)
