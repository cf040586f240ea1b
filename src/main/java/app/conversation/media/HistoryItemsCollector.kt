/*
 * Collects the media controller's pending generation tasks flow into a StateCollector bound to the
 * view model, suspending until collection ends.
 */
package app.conversation.media

import app.imagebitmap.StateCollector

class HistoryItemsCollector(
    private val viewModel: MediaPanelComponent
) {

    suspend fun collect() {
        val controller = viewModel.mediaController
        val flow = controller.pendingGenerationTasks
        flow.collect(StateCollector(18, viewModel))
    }
}
