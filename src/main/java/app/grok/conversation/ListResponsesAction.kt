package app.grok.conversation

import util.proceedChecks

/**
 * Runs ListResponsesCall through proceedChecks, which receives the auth initialisation and
 * analytics and reports under "list_responses".
 */
internal class ListResponsesAction(
    private val repository: GrokConversationRepoImpl,
    private val it: String,
) {
    suspend fun invoke(): Any? {
        val chatClient =  repository.grpcService.chatClient()
        val initialisation = repository.authInitialisation
        val analytics =  repository.analytics
        val call = ListResponsesCall(id = it)
        return chatClient.proceedChecks(
            i = initialisation,
            analytics = analytics,
            eventName = "list_responses",
            call = call::invoke,
        )
    }
}
