package app.grok.conversation

import util.proceedChecks

/**
 * Runs GetConversationCall through proceedChecks, which receives the auth initialisation and
 * analytics and reports under "get_conversation".
 */
internal class GetConversationAction(
    private val repository: GrokConversationRepoImpl,
    private val it: String,
) {
    suspend fun invoke(): Any? {
        val chatClient =  repository.grpcService.chatClient()
        val initialisation =  repository.authInitialisation
        val analytics =  repository.analytics
        // Passed as a function reference so proceedChecks controls when the call runs.
        val call = GetConversationCall(conversationId = it)
        return chatClient.proceedChecks(
            i = initialisation,
            analytics = analytics,
            eventName = "get_conversation",
            call = call::invoke,
        )
    }
}
