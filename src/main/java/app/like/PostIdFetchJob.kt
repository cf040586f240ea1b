package app.like

import app.task2.ArgBinder
import kotlinx.coroutines.CoroutineScope
import app.media.post.PostId
import storage.ContentSizing
import storage.CoroutineContextHolder

/** Reads the post id stored for the given ref. */
internal suspend fun postIdFetchJob(scope: CoroutineScope, firstQuarterWheel: ArgBinder, ref: String
): PostId {
    // The cast throws ClassCastException when the bound use case is not a CoroutineContextHolder.
    val holder = firstQuarterWheel.useCase as CoroutineContextHolder
    return ContentSizing.fetchPostId { holder.postIdFor(ref) }
}
