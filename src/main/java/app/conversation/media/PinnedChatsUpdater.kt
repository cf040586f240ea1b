/*
 * Reads the tasks flag and replaces the panel state with a new MediaPanelState built from that
 * value alone, ignoring the previous state.
 */
package app.conversation.media

import app.tasks3.TasksFlag
import kotlinx.coroutines.flow.update

class PinnedChatsUpdater(
    private val source: TasksFlag,
    private val viewModel: MediaPanelComponent
) {

    suspend fun update() {
        val isEnabled = source.isEnabled()
        viewModel.state.update {
            MediaPanelState(isEnabled)
        }
    }
}
