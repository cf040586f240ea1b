package app.grok.conversation

import app.result.Result
import pellevo.ListResponsesResponse
import rpc.executeRpc

/**
 * Runs ListResponsesCall through executeRpc, which receives the auth initialisation and
 * analytics and reports under "list_responses".
 */
internal class ListResponsesAction(
    private val repository: GrokConversationRepoImpl,
    private val it: String,
) {
    suspend fun invoke(): Result<ListResponsesResponse> {
        val chatClient =  repository.clientRegistry.chatClient()
        val initialisation = repository.authInitialisation
        val analytics =  repository.analytics
        val call = ListResponsesCall(id = it)
        return chatClient.executeRpc(initialisation, analytics, "list_responses") { call.invoke(it) }
    }
}
