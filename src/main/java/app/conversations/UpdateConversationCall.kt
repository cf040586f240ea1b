/*
 * Wraps a title update as a suspend function over ChatClient. It sends the conversation's
 * conversationId and the new title in an UpdateConversationRequest, and returns the raw response
 * typed only as Any.
 */
package app.conversations

import grok.model.GrokHistoryItemId
import pellevo.ChatClient
import pellevo.UpdateConversationRequest

class UpdateConversationCall(private val conversation: GrokHistoryItemId, private val title: String) :
  suspend (ChatClient) -> Any {

    override suspend fun invoke(client: ChatClient): Any {
        return client.UpdateConversation()
            .execute(
                UpdateConversationRequest(
                    conversation.conversationId,
                    title,
                )
            )
    }
}
