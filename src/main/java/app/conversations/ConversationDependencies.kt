/*
 * Routes a history list's four repository calls onto the IO context. Listing, renaming and
 * soft-deleting each build a one-shot action over this object. That action reads the registry,
 * analytics, credentials generator and date formatter from it. Starring sends its
 * update_conversation RPC directly. Every call runs inside withContext(ioContext), so the work
 * runs on that context whatever dispatcher the caller is on.
 */
package app.conversations

import app.result.Result
import grok.model.GrokHistoryItemId
import kotlinx.coroutines.withContext
import pellevo.UpdateConversationRequest
import rpc.executeRpc
import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.conversation.media.ResourceDateFormatter
import kotlin.coroutines.CoroutineContext

/**
 * What the image-history calls (LoadImageHistoryAction, SoftDeleteConversationAction,
 * UpdateConversationBlockOp) run with: the image history list's repository.
 */
class ConversationDependencies(
    val registry: ClientRegistry,
    val analytics: Analytics,
    val authSession: AnonCredentialsGenerator,
    val dateFormatter: ResourceDateFormatter,
    val ioContext: CoroutineContext,
) : ConversationRepositoryApi {
    /** The generated images (one page, LoadImageHistoryAction). */
    override suspend fun listConversations(pageToken: String): Result<LoadHistoryResponse> =
        withContext(ioContext) { LoadImageHistoryAction(this@ConversationDependencies).run() }

    /**
     * Renaming hands this object, the conversation id and the new title to
     * UpdateConversationBlockOp; its result is returned untyped as Any.
     */
    override suspend fun updateConversation(conversation: GrokHistoryItemId, title: String): Any =
        withContext(ioContext) { UpdateConversationBlockOp(this@ConversationDependencies, conversation, title)._execute() }

    /**
     * Soft deletion builds SoftDeleteConversationAction with this object as its dependencies and
     * the conversation's id.
     */
    override suspend fun deleteConversation(conversation: GrokHistoryItemId): Any =
        withContext(ioContext) { SoftDeleteConversationAction(this@ConversationDependencies, conversation).run() }

    /** Pins the image's conversation (the request ConversationRepository.setStarred sends). */
    override suspend fun setStarred(conversation: GrokHistoryItemId, starred: Boolean): Any = withContext(ioContext) {
        // executeRpc also gets the credentials generator and analytics; update_conversation is the
        // name it runs the call under.
        registry.chatClient().executeRpc(authSession, analytics, "update_conversation") {
            // Only conversation_id and starred are set in the request, so no other field of the
            // conversation is sent.
            UpdateConversation().execute(UpdateConversationRequest(conversation_id = conversation.conversationId, starred = starred))
        }
    }
}
