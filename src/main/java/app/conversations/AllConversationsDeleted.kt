package app.conversations

/** Every conversation of the user was deleted (data controls), published on [ConversationHistoryEvents]. */
data object AllConversationsDeleted
