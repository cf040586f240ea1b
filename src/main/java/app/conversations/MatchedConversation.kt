package app.conversations

/** A conversation of a conversations flow: one that matched a search. */
interface MatchedConversation
