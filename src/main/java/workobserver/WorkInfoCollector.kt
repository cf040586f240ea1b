/*
 * Picks this request's entry out of each WorkManager status list by its "uuid:" tag and hands it,
 * with the image URL and optional prompt, to the observer, along with a callback that cancels the
 * observing scope.
 */
package workobserver

import androidx.work.WorkInfo
import app.caldaza.VideoGenerationWorkObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Hands the state of this request's work (the one tagged with its uuid) to the observer; once the work has ended,
 * the observing scope is cancelled.
 */
class WorkInfoCollector(
    private val uuid: String,
    private val workObserver: VideoGenerationWorkObserver,
    private val imageUrl: String,
    private val customPrompt: String?,
    private val scope: CoroutineScope,
) : kotlinx.coroutines.flow.FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        // Lists with no entry for this request are skipped and collection simply waits for the
        // next one.
        val workInfo = value.firstOrNull { "uuid:$uuid" in it.tags } ?: return
        workObserver.handleWorkInfo(workInfo, uuid, imageUrl, customPrompt) { scope.cancel() }
    }
}
