package chat

import grok.model.GrokConversationId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentSetOf

/** What the chat shows (ChatViewModel.readOnlyState): its rows, the conversation and response ids, streaming flags and suggestions. */
data class ChatState(
    val messages: ImmutableList<ChatUiItem>,
    val conversationId: GrokConversationId? = null,
    val responseId: String? = null,
    val isStreaming: Boolean = false,
    val isWaitingForResponse: Boolean = false,
    val suggestions: Set<ChatSuggestion> = persistentSetOf(),
)
