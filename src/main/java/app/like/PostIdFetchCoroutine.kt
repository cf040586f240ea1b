package app.like

import app.task2.ArgBinder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.media.post.PostId
import util.CheckpointCancellationToken

/** Fetches the post id for a ref, with the outcome wrapped in a [Result]. */
internal suspend fun postIdFetchCoroutine(scope: CoroutineScope, firstQuarterWheel: ArgBinder, ref: String
): Result<PostId> =
    CheckpointCancellationToken
        .runInContext(EmptyCoroutineContext) {
            // The scope is passed through unchanged.
            postIdFetchJob(scope, firstQuarterWheel, ref)
        }
