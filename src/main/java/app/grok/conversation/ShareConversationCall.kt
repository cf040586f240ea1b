/*
 * Sends a ShareConversation request for one conversation and response pair over the given client
 * and returns the result untyped, as Any?.
 */
package app.grok.conversation

import pellevo.ChatClient
import pellevo.ShareConversationRequest

internal class ShareConversationCall(

    private val conversationId: String,
    private val responseId: String,
) {
    suspend fun invoke(chatClient: ChatClient): Any? {
        val call = chatClient.ShareConversation()


        val request = ShareConversationRequest(
            conversation_id = conversationId,
            response_id = responseId,
        )
        return call.execute(request)
    }


}
