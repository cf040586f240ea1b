/*
 * Soft-deletes a conversation by sending only its conversationId in a
 * SoftDeleteConversationRequest through the registry's chat client.
 */
package app.conversations

import app.result.Result
import pellevo.SoftDeleteConversationRequest
import grok.model.GrokHistoryItemId
import rpc.executeRpc

class SoftDeleteConversationAction(
  private val repository: ConversationDependencies,
  private val conversation: GrokHistoryItemId,
) {

    suspend fun run(): Result<Unit> {
        return repository.registry.chatClient()
            .executeRpc(repository.authSession, repository.analytics, "soft_delete_conversation") {
                it.SoftDeleteConversation()
                    .execute(
                        SoftDeleteConversationRequest(
                            conversation.conversationId
                        )
                    )
                // Returning Unit drops the response body, so callers see only success or failure
                // as Result<Unit>.
                Unit
            }
    }
}
