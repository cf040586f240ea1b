/*
 * Refetches the latest feed each time the store's active feed groups state emits, and reports any
 * thrown failure as a Result instead of throwing.
 */
package app.imagefeed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class ConversationLoader(
    private val scope: CoroutineScope,
    private val store: ImageFeedRepository,
    private val conversationId: String
) {
    suspend fun load(): Result<Unit> = withContext(EmptyCoroutineContext) {
        runCatching {
            // collectLatest cancels a fetchLatest still running when a new value arrives, so load
            // returns only once collection ends or throws.
            store.loadState.activeFeedGroupsState.collectLatest {
                store.fetchLatest()
            }
        }
    }
}
