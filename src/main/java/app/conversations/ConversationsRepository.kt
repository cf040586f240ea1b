/*
 * Holds the recently deleted list as a replayed result flow, which the screen reads as loading,
 * error or data states. refreshDeletedConversations fills it through RefreshDeletedConversations,
 * which gets this whole object, so the registry, scope and history events it uses are the ones
 * held here.
 */
package app.conversations

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.conversation.media.ResourceDateFormatter
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The recently deleted conversations: their first page ([deletedConversations], as [updates] for the screen), restore and
 * delete for good (RestoreConversationLambda / DeleteConversationLambda publish on [historyEvents]).
 */
class ConversationsRepository(
    val api: ClientRegistry,
    val analytics: Analytics,
    val authInitialisation: AnonCredentialsGenerator,
    val dateFormatter: ResourceDateFormatter,
    val scope: CoroutineScope,
    val historyEvents: ConversationHistoryEvents,
    val ioContext: CoroutineContext,
) {
    /**
     * replay = 1 means a screen that subscribes late still gets the last page or failure at once.
     */
    val deletedConversations = MutableSharedFlow<Result<LoadHistoryResponse>>(replay = 1)

    /**
     * Each new collector first gets Loading, then the replayed result if there is one. canLoadMore
     * is true exactly when the page carried a cursor: cursor "abc" gives true, and a null cursor
     * gives false.
     */
    val updates: Flow<DeletedConversationsState> = deletedConversations
        .map { result ->
            when (result) {
                is Success -> DeletedConversationsState.Data(result.value.items, result.value.cursor, result.value.cursor != null)
                is Failure -> DeletedConversationsState.Error
            }
        }
        .onStart { emit(DeletedConversationsState.Loading) }

    suspend fun refreshDeletedConversations() = RefreshDeletedConversations(this).refresh()
}
