package app.conversations

import app.coroutines.DataStoreKeys
import grok.model.ConversationRef
import pellevo.RestoreSoftDeletedConversationRequest

class RestoreConversationLambda (private val conversation: ConversationRef, private val repository: ActivityHost) {
    /**
     * The call is tagged "restore_soft_deleted_conversation" for the API wrapper and analytics.
     */
    suspend fun restore(target: ConversationRef = conversation, host: ActivityHost = repository) = DataStoreKeys.runApiCall(host.api.chatClient(), host.authInitialisation, host.analytics, "restore_soft_deleted_conversation") { chatClient ->
        chatClient.RestoreSoftDeletedConversation().execute(RestoreSoftDeletedConversationRequest(target.conversationId))
        // Published only after the restore request returns, so listeners see the restore only
        // after the server call has completed.
        host.historyEvents.publish(RestoreConversationCall(target))
    }
}
