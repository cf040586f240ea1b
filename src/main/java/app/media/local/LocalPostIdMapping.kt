/*
 * Keeps pairs of local and server post ids in one StateFlow, so put and remove notify collectors
 * and awaitServerPostId can wait for a value.
 */
package app.media.local

import app.media.post.PostId
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

/**
 * Local post ids ("LocalMedia_...") and the server post id each one got; null while it is awaited.
 */
class LocalPostIdMapping {
    private val state = MutableStateFlow<Map<PostId, String?>>(emptyMap())
    val mappings: StateFlow<Map<PostId, String?>> = state

    fun put(localPostId: String, serverPostId: String?) {
        // Putting null marks the id as awaited; a later put replaces the value.
        state.update { it + (PostId(localPostId) to serverPostId) }
    }

    fun remove(localPostId: String) {
        state.update { it - PostId(localPostId) }
    }

    /** Fails with a timeout when no server id arrives in time. */
    suspend fun awaitServerPostId(localPostId: String, timeout: Duration): Result<PostId> = runCatching {
        // Returns at once if the id is already mapped; a removed id is waited on until the
        // timeout.
        withTimeout(timeout) { PostId(state.first { it[PostId(localPostId)] != null }.getValue(PostId(localPostId))!!) }
    }
}
