package app.imagefeed

import image.api.model.FeedGroupId
import image.api.model.InlineStringId
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Waits 10 seconds; if the job is still pending then, it is dropped and reported as expired.
 */
suspend fun expirePendingRequest(
    pendingJobs: ConcurrentHashMap<InlineStringId, Job>,
    onExpired: (FeedGroupId, InlineStringId) -> Unit,
    jobId: String,
    feedGroupId: String,
) {
    // A suspended delay; cancelling the calling coroutine skips the removal and the callback.
    delay(10.seconds)
    // remove() succeeds at most once per job, so onExpired cannot fire for a job another path
    // already removed.
    if (pendingJobs.remove(InlineStringId(jobId)) != null) {
        onExpired(FeedGroupId(feedGroupId), InlineStringId(jobId))
    }
}
