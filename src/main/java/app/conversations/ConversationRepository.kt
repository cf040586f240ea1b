/*
 * Reads and changes the user's conversation list on the server through RPCs made on the chat
 * client, each run on the injected IO context and passing the credentials generator and analytics
 * to executeRpc under a named event. Listing asks RepositoryConfig whether to restrict to pinned
 * items. It then pages through results recursively, turning each conversation into an ImageItem
 * with the date formatter, until enough items are gathered or no next token remains. Rename and
 * star both send an UpdateConversationRequest that fills only the title or only the starred field,
 * and delete sends a soft-delete request.
 */
package app.conversations

import app.analytics.Analytics
import pellevo.ListConversationsRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.UpdateConversationRequest
import app.history.ImageItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import logging.Logger
import app.conversation.media.ResourceDateFormatter
import grok.model.GrokHistoryItemId
import app.auth.client.ClientRegistry
import rpc.executeRpc
import app.result.Failure
import app.result.Result
import app.result.Success
import app.auth.AnonCredentialsGenerator

class ConversationRepository(
    val config: RepositoryConfig,
    val clientRegistry: ClientRegistry,
    val analytics: Analytics,
    val authSession: AnonCredentialsGenerator,
    val dateFormatter: ResourceDateFormatter,
    val ioContext: CoroutineContext,
) : ConversationRepositoryApi {

    private companion object {
        // Page size asked of the server; paging also stops once this many items are gathered
        private const val PAGE_SIZE = 60
    }
    
    override suspend fun updateConversation(conversation: GrokHistoryItemId, title: String): Any = withContext(ioContext) {
        val chatClient = clientRegistry.chatClient()
        chatClient.executeRpc(authSession, analytics, "update_conversation") {
            UpdateConversation().execute(
                UpdateConversationRequest(
                    conversation_id = conversation.id,
                    title = title
                )
            )
        }
    }
    
    override suspend fun listConversations(pageToken: String): Result<LoadHistoryResponse> {
        // A null result means no starred filter, true asks for starred items only, and false keeps
        // only unstarred ones.
        val pinnedOnly = config.pinnedLookup()
        return fetchConversationsPage(pageToken, pinnedOnly)
    }
    
    // Follows next page tokens until enough items are collected or the server has no more pages
    suspend fun fetchConversationsPage(
        pageToken: String,
        pinnedOnly: Boolean?,
        existing: List<ImageItem> = emptyList(),
    ): Result<LoadHistoryResponse> =
        when (val resp = withContext(ioContext) {
            val chatClient = clientRegistry.chatClient()
            chatClient.executeRpc(authSession, analytics, "list_conversations") {
                // Only true reaches the server as a filter; false is sent as null and handled by
                // the local filter below.
                ListConversations().execute(
                    ListConversationsRequest(
                        page_size        = PAGE_SIZE.toLong(),
                        page_token       = pageToken,
                        filter_is_starred = if (pinnedOnly == true) true else null,
                    )
                )
            }
        }) {
            is Failure -> resp
            is Success -> {
                // A failure on any later page is returned as is, dropping the items gathered from
                // earlier pages.
                val body = resp.value
                Logger.d { "ConversationGrpcGrokHistoryRepo: pinned=$pinnedOnly, size=${body.conversations.size}" }
                val nextToken = body.next_page_token
                // With pinnedOnly null the let yields null, which is not false, so every item
                // passes; otherwise only items whose starred matches it remain, which is what
                // applies false.
                val filtered = body.conversations.filter { pinnedOnly?.let { pin -> it.starred == pin } != false }
                val items = filtered.map { ImageItem.fromConversation(it, dateFormatter) }
                // New items go after earlier pages, so the combined list keeps server order.
                val all   = existing + items
                // Example: pages yielding 25 filtered items each reach 75 on the third call and
                // stop since 75 >= 60; the list is not trimmed to PAGE_SIZE, and the cursor is the
                // last page's token.
                if (all.size >= PAGE_SIZE || nextToken == null) Success(LoadHistoryResponse(items = ArrayList(all), cursor = nextToken))
                else fetchConversationsPage(nextToken, pinnedOnly, all)
            }
        }
    
    /**
     * The conversation is soft-deleted on the server and nothing is read back.
     */
    override suspend fun deleteConversation(conversation: GrokHistoryItemId): Any = withContext(ioContext) {
        val chatClient = clientRegistry.chatClient()
        chatClient.executeRpc(authSession, analytics, "soft_delete_conversation") {
            SoftDeleteConversation().execute(SoftDeleteConversationRequest(conversation_id = conversation.id))
            // The block yields Unit, so the success value carries no response body.
            Unit
        }
    }
    
    /**
     * Sends the same RPC and event name as a rename, but fills only the starred field.
     */
    override suspend fun setStarred(conversation: GrokHistoryItemId, starred: Boolean): Any = withContext(ioContext) {
        val chatClient = clientRegistry.chatClient()
        chatClient.executeRpc(authSession, analytics, "update_conversation") {
            UpdateConversation().execute(
                UpdateConversationRequest(
                    conversation_id = conversation.id,
                    starred = starred
                )
            )
        }
    }
}
