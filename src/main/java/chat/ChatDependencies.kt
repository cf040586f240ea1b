package chat

/**
 * Holds the chat dependencies; the background context may be null.
 */
class ChatDependencies(
    val controller: of.a_2<*>,
    val grokAnalytics: of.a_2<*>,
    val context: ne.b_2<*>,
    val backgroundContext: ne.b_2<*>?,
) {
    companion object
}
