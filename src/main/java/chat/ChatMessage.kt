package chat

import citations.CitationList

/** A chat message with its [content] (null when it has none). */
data class ChatMessage(val content: Content?) {
    /** A message's content with its [citations]. */
    data class Content(val citations: CitationList?)
}
