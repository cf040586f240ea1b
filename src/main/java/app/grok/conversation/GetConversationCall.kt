/*
 * Sends one GetConversation request for the stored id over the client it is given and returns the
 * response. GetConversationAction supplies that client through executeRpc.
 */
package app.grok.conversation

import pellevo.ChatClient
import pellevo.GetConversationRequest
import pellevo.GetConversationResponse

internal class GetConversationCall(private val conversationId: String) {
    suspend fun invoke(chatClient: ChatClient): GetConversationResponse {
        val call = chatClient.GetConversation()
        // include_workspaces is always sent as true.
        return call.execute(
            request = GetConversationRequest(
                conversation_id = conversationId,
                include_workspaces = true,
            ),
        )
    }
}
