package app.transcript

import app.coroutine.EnterRecaptchaData
import app.flow.FlowSink
import app.focus.FocusIndicatorPosition
import kotlinx.coroutines.coroutineScope

/**
 * Runs the track load for the given position in its own coroutine scope when a source is set.
 */
class TrackLoadJob(
    private val source: FlowSink?,
    private val viewModel: TranscriptViewModel,
) {
    /**
     * Does nothing when no source is set. Otherwise it suspends until the track load and any
     * children it starts in the scope have finished.
     */
    suspend fun run(fileId: EnterRecaptchaData, player: FocusIndicatorPosition) {
        if (source != null) {
            val offsetMs = player.offset
            coroutineScope {
                TrackLoad(fileId, viewModel, offsetMs, source).invoke()
            }
        }
    }
}
