package app.grok.conversation

import app.result.Result
import pellevo.GetConversationResponse
import rpc.executeRpc

/**
 * Runs GetConversationCall through executeRpc, which receives the auth initialisation and
 * analytics and reports under "get_conversation".
 */
internal class GetConversationAction(
    private val repository: GrokConversationRepoImpl,
    private val it: String,
) {
    suspend fun invoke(): Result<GetConversationResponse> {
        val chatClient =  repository.clientRegistry.chatClient()
        val initialisation =  repository.authInitialisation
        val analytics =  repository.analytics
        // The call runs inside executeRpc, after the credentials check.
        val call = GetConversationCall(conversationId = it)
        return chatClient.executeRpc(initialisation, analytics, "get_conversation") { call.invoke(it) }
    }
}
