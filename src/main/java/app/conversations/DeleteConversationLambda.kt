package app.conversations

import grok.model.ConversationRef
import pellevo.DeleteConversationRequest
import app.coroutines.DataStoreKeys

/**
 * The history event is published only after the delete call returns, inside the API wrapper, so an
 * exception from execute skips it.
 */
class DeleteConversationLambda (private val conversation: ConversationRef, private val repository: ActivityHost) { suspend fun delete(target: ConversationRef = conversation, host: ActivityHost = repository) = DataStoreKeys.runApiCall(host.api.chatClient(), host.authInitialisation, host.analytics, "delete_conversation") { chatClient -> chatClient.DeleteConversation().execute(DeleteConversationRequest(target.conversationId)); host.historyEvents.publish(ConversationsEmitter(target)) } }
