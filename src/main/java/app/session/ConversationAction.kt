package app.session

/** A user action on the conversation screen, handed to the conversation component's onEvent. */
sealed interface ConversationAction
