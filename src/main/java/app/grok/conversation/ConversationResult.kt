/*
 * The messages built for one conversation, plus its in-flight responses.
 */
package app.grok.conversation

internal data class ConversationResult(
    val    messages: ArrayList<*>,
    val   inFlightMessages: List<*>,
)
