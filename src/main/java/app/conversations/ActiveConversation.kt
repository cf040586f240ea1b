package app.conversations

/** A conversation of a conversations flow: the active one. */
interface ActiveConversation
