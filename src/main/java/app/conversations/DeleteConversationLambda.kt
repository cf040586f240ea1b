/*
 * Deletes one conversation through the delete_conversation RPC, using the repository's client,
 * credentials generator and analytics.
 */
package app.conversations

import grok.model.GrokHistoryItemId
import pellevo.DeleteConversationRequest
import rpc.executeRpc

/**
 * A ConversationUpdate for the id is published only after execute returns inside the RPC block.
 */
class DeleteConversationLambda (private val conversation: GrokHistoryItemId, private val repository: ConversationsRepository) { suspend fun delete(target: GrokHistoryItemId = conversation, host: ConversationsRepository = repository) = host.api.chatClient().executeRpc(host.authInitialisation, host.analytics, "delete_conversation") { chatClient -> chatClient.DeleteConversation().execute(DeleteConversationRequest(target.conversationId)); host.historyEvents.publish(ConversationUpdate(target.conversationId)) } }
