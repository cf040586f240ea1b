package app.conversations

import app.result.Result
import pellevo.SoftDeleteConversationRequest
import grok.model.ConversationRef
import uf.q

class SoftDeleteConversationAction(
  private val repository: ConversationDependencies,
  private val conversation: ConversationRef,
) {

    /**
     * Hides the conversation by its id only; the response id in the reference is not sent.
     */
    suspend fun run(): Result<Unit> {
        return repository.api.chatClient()
            .q(repository.authInitialisation, repository.analytics, "soft_delete_conversation") {
                it.SoftDeleteConversation()
                    .execute(
                        SoftDeleteConversationRequest(
                            conversation.conversationId
                        )
                    )
            }
    }
}
