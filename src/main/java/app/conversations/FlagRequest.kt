package app.conversations

/** Published on [ConversationHistoryEvents] when a conversation was pinned ([enabled]) or unpinned. */
data class FlagRequest(val enabled: Boolean)
