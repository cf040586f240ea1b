package app.transcript

import app.coroutine.OneTapData

/**
 * Coroutine Job that builds a request holding the view model and the force flag
 * and runs it on the given state.
 */
class FlowStartJob(
    private val state: TranscriptState,
    private val viewModel: TranscriptViewModel,
    private val force: Boolean,
) {
    /**
     * The request is built with 0 and then given this job's view model and force flag before it is
     * used.
     */
    suspend fun run() {
        val request = CacheRequest(0).apply {
            this.viewModel = this@FlowStartJob.viewModel
            this.force = this@FlowStartJob.force
        }

        OneTapData.runWith(
            state,
            ContentContext(request, ActivityHost(viewModel, 0)),
        )
    }
}
