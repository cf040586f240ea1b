/*
 * Renames a single conversation through the chat client taken from a shared
 * ConversationDependencies bundle, reporting under the update_conversation analytics event.
 */
package app.conversations

import pellevo.UpdateConversationRequest
import grok.model.GrokHistoryItemId
import rpc.executeRpc

class UpdateConversationBlockOp(
    private val dependencies: ConversationDependencies,
    private val conversation: GrokHistoryItemId,
    private val title: String,
) {

    /**
     * Unlike the repository's rename, this runs on the caller's coroutine context with no switch
     * to the IO context, and it calls UpdateConversation on the lambda's argument.
     */
    suspend fun _execute(): Any {
        val chatClient = dependencies.registry.chatClient()
        return chatClient.executeRpc(
            authSession       = dependencies.authSession,
            analytics         = dependencies.analytics,
            analyticsEvent    = "update_conversation",
        ) {
            it.UpdateConversation().execute(
                UpdateConversationRequest(
                    conversation_id = conversation.id,
                    title           = title,
                )
            )
        }
    }
}
