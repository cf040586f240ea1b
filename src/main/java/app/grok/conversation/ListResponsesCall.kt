/*
 * Sends one ListResponses request for the stored conversation id over the client that
 * ListResponsesAction passes in through executeRpc.
 */
package app.grok.conversation

import pellevo.ChatClient
import pellevo.ListResponsesRequest
import pellevo.ListResponsesResponse

internal class ListResponsesCall(
    private val id: String,
) {
    suspend fun invoke(chatClient: ChatClient): ListResponsesResponse {
        return chatClient.ListResponses().execute(
            request = ListResponsesRequest(
                conversation_id = id,
            ),
        )
    }
}
