/*
 * Keeps at most one coroutine per pending image job, each running expirePendingRequest, in a
 * concurrent map keyed by job id; refresh replaces any running timer and cancel stops it.
 */
package app.imagefeed

import image.api.model.FeedGroupId
import image.api.model.InlineStringId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One expiry timer per image job in progress ([expirePendingRequest]): each progress event restarts it, the
 * finished image cancels it.
 */
class PendingJobExpiry(
    private val scope: CoroutineScope,
    private val onExpired: (FeedGroupId, InlineStringId) -> Unit,
) {
    private val pendingJobs = ConcurrentHashMap<InlineStringId, Job>()

    /**
     * Cancelling the old job before launching the new one keeps at most one timer per job id.
     */
    fun refresh(jobId: String, feedGroupId: String) {
        pendingJobs.remove(InlineStringId(jobId))?.cancel()
        pendingJobs[InlineStringId(jobId)] = scope.launch { expirePendingRequest(pendingJobs, onExpired, jobId, feedGroupId) }
    }

    fun cancel(jobId: String) {
        pendingJobs.remove(InlineStringId(jobId))?.cancel()
    }
}
