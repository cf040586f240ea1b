package app.conversations

/** A change to one conversation (stopped, deleted, restored ...), published on [ConversationHistoryEvents]. */
data class ConversationUpdate(val conversationId: String)
