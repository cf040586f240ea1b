package app.transcript

import androidx.compose.runtime.snapshotFlow
import app.capture.ConfigEntryFactory
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Coroutine Job that collects values from the view model, skipping consecutive
 * values with equal keys.
 */
class CollectAltJob(
    private val viewModel: TranscriptViewModel,
) {
    /**
     * Emits only when the key from ConfigEntryFactory(13) changes. The first value is collected,
     * unlike in CollectJob.
     */
    suspend fun run() {
        snapshotFlow(ViewModelAction(viewModel, 4)).distinctUntilChangedBy(
            ConfigEntryFactory(13),
        ).collect(
            TranscriptCollector(viewModel, 1),
        )
    }
}
