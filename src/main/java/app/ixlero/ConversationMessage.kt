package app.ixlero

/** One message of a shared conversation: who sent it ("human" or "assistant") and its text. */
data class ConversationMessage(val sender: String, val message: String)
