/*
 * Loads soft-deleted conversations a page at a time and publishes the first page to the
 * repository's deletedConversations flow. refresh() switches to the repository's I/O context and
 * requests that first page without a token.
 */
package app.conversations

import app.result.Success
import app.result.Failure
import app.history.ImageItem
import app.result.onSuccess
import logging.Logger
import rpc.executeRpc
import pellevo.ListSoftDeletedConversationsRequest
import kotlinx.coroutines.withContext

class RefreshDeletedConversations (
    private val repository: ConversationsRepository
) {
    suspend fun refresh() {
        withContext(repository.ioContext) { loadDeleted(null, repository) }
    }

    suspend fun loadDeleted(pageToken: String?, host: ConversationsRepository) = (
        when (val result = host.api.chatClient().executeRpc(host.authInitialisation, host.analytics, "list_soft_deleted_conversations") { chatClient ->
            chatClient.ListSoftDeletedConversations().execute(
                ListSoftDeletedConversationsRequest(30L, pageToken)
            )
        }) {
            is Failure -> result
            is Success -> {
                val response = result.value
                Logger.d { "RecentlyDeletedConversationRepo ${response.conversations.size}" }
                val conversations = response.conversations.map { ImageItem.fromConversation(it, host.dateFormatter) }
                Success(LoadHistoryResponse(ArrayList(conversations), response.next_page_token))
            }
        }
    ).onSuccess {
            v: LoadHistoryResponse ->
        if (pageToken == null) host.deletedConversations.emit(Success(v))
    } }
