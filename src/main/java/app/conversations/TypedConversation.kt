package app.conversations

/** A conversation of a conversations flow: one of a given type. */
interface TypedConversation
