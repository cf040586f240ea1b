/*
 * Sends one StopConversationInflightResponses request for the stored conversation id and ignores
 * the reply. Any exception from execute is not caught here and reaches the caller.
 */
package app.caldaza

import com.squareup.wire.GrpcCall
import pellevo.ChatClient
import pellevo.StopConversationInflightResponsesRequest

/**
 * gRPC call to stop in-flight responses for a conversation.
 */
class StopInflightResponses(
    private val conversationId: String,
) : suspend (ChatClient) -> Unit {
    override suspend fun invoke(client: ChatClient) {
        val call: GrpcCall<StopConversationInflightResponsesRequest, *> = client.StopConversationInflightResponses()
        call.execute(
            StopConversationInflightResponsesRequest(conversation_id = conversationId),
        )
    }
}
