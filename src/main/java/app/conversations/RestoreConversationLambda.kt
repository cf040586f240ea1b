/*
 * Restores one soft-deleted conversation through the restore_soft_deleted_conversation RPC. The
 * target and host default to the values given to the constructor.
 */
package app.conversations

import rpc.executeRpc
import grok.model.GrokHistoryItemId
import pellevo.RestoreSoftDeletedConversationRequest

class RestoreConversationLambda (private val conversation: GrokHistoryItemId, private val repository: ConversationsRepository) {
    suspend fun restore(target: GrokHistoryItemId = conversation, host: ConversationsRepository = repository) = host.api.chatClient().executeRpc(host.authInitialisation, host.analytics, "restore_soft_deleted_conversation") { chatClient ->
        chatClient.RestoreSoftDeletedConversation().execute(RestoreSoftDeletedConversationRequest(target.conversationId))
        // Runs only after execute returns without throwing.
        host.historyEvents.publish(ConversationUpdate(target.conversationId))
    }
}
