package app.grok.conversation

import pellevo.ChatClient
import pellevo.ListResponsesRequest

/**
 * Single ListResponses RPC for one conversation id.
 */
internal class ListResponsesCall(
    private val id: String,
) {
    suspend fun invoke(chatClient: ChatClient): Any? {
        return chatClient.ListResponses().execute(
            request = ListResponsesRequest(
                conversation_id = id,
            ),
        )
    }
}
