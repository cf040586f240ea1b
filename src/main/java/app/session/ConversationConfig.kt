package app.session

import kotlinx.serialization.Serializable

/** A destination of the conversation's stack. */
@Serializable
sealed interface ConversationConfig

/** The chat, the stack's first destination. */
@Serializable
data object ChatConfig : ConversationConfig
