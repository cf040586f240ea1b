/*
 * Watches WorkManager's work infos for one image's tag and hands every emitted list to a
 * WorkInfoCollector bound to this uuid, image and prompt. This runs until the coroutine is
 * cancelled, and on cancellation the tag's pendingWork entry is removed.
 */
package app.caldaza

import androidx.work.WorkInfo
import androidx.work.WorkQuery
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import workobserver.WorkInfoCollector
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.workObserverCoroutine(
    workObserver: VideoGenerationWorkObserver,
    tag: String,
    uuid: String,
    imageUrl: String,
    customPrompt: String?,
) {

    Logger.d("VideoGenerationWorkObserver") {
        "Starting to observe work with tag: $tag, uuid: $uuid"
    }
    try {
        // Lists finished, failed and cancelled states too, so the collector also sees the work's
        // final outcome, not only ENQUEUED or RUNNING.
        val workQuery =
            WorkQuery.Builder.fromTags(listOf(tag))
                .addStates(
                    listOf(
                        WorkInfo.State.ENQUEUED,
                        WorkInfo.State.RUNNING,
                        WorkInfo.State.SUCCEEDED,
                        WorkInfo.State.FAILED,
                        WorkInfo.State.CANCELLED,
                    ),
                )
                .build()
        val workInfos = workObserver.workManager.getWorkInfosFlow(workQuery)
        workInfos.collect(
            WorkInfoCollector(
                uuid,
                workObserver,
                imageUrl,
                customPrompt,
                this,
            ),
        )
    } catch (e: CancellationException) {
        // Reached when the observing job is cancelled, for example by enqueueVideoGeneration
        // cancelling pendingWork[tag].
        workObserver.pendingWork.remove(tag)
    }
}
