package app.transcript

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Coroutine Job that collects text values from the view model, skipping consecutive
 * values with equal content and the initial value.
 */
class CollectJob(
    private val viewModel: TranscriptViewModel,
) {
    suspend fun run() {
        val arg0 = snapshotFlow(ViewModelAction(viewModel, 5))
        // Drops consecutive values whose text content is equal, even when the instances differ.
        val arg1 = arg0.distinctUntilChanged(
            ContentEqualsRef.CONTENT_EQUALS,
        )
        // Skips the first emitted value, which is the current value at collection start, so only
        // later changes reach the collector.
        arg1.drop(1).collect(
            TranscriptCollector(viewModel, 0),
        )
    }
}
