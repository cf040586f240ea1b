/*
 * Downloads a video for a region and address and then shares it. The download runs as an async job
 * in the given scope and is stored in the owner's pendingState, which cancels any earlier job held
 * there. On Success the result is passed as a string to the ShareLauncher. On Failure,
 * ShareVideoFailed is emitted.
 */
package app.gating

import app.result.Failure
import app.result.Success
import app.share.ShareLauncher
import app.share.ShareVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class ResolvePermissionTask(
    private val region: String,
    private val address: String?,
    private val owner: MediaActionHandler,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pendingE = scope.async {
            ResolveAddressTask(
                region = region,
                address = address,
                owner = owner,
            ).resolve()
        }
        // The new job is stored before awaiting, so a later call can cancel this one. Await then
        // throws CancellationException, and the finally block still runs.
        owner.pendingState.update { previous ->
            previous?.cancel()
            pendingE
        }
        try {
            when (val result = pendingE.await()) {
                is Success -> {
                    (owner.contentUriFetcher.sharer as ShareLauncher).share(
                        ShareVideo(result.value.toString()),
                    )
                }

                is Failure -> {
                    owner.eventFlow.emit(ShareVideoFailed)
                }
            }
        } finally {
            // Clears and cancels the pending slot even on error or cancellation, but only if it
            // still holds this job, so a newer download is left running and tracked.
            owner.pendingState.update { previous ->
                if (previous == pendingE) {
                    previous?.cancel()
                    null
                } else {
                    previous
                }
            }
        }
    }
}
