/*
 * Collects level samples into shared state through SwitchingCollector case 0, with setup on the
 * owner before collection and cleanup of the busy flag afterwards.
 */
package app.audio.track

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.composer.LevelSample
import app.util2.ComposableNode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

class TrackListCollector(
    val owner: CurrencyAdapter,
    val segments: MutableState<List<ComposableNode>>,
    val progress: MutableFloatState,
    val isBusy: MutableState<Boolean>
) {
    suspend fun collectFrom(flow: Flow<LevelSample>) {
        var last: ComposableNode? = null
        // With more than one segment, progress is reset and the last and second-to-last nodes are
        // added to the owner; otherwise last stays null.
        if (segments.value.size > 1) {
            progress.floatValue = 0f
            last = segments.value.lastOrNull()
            owner.addItem(last!!)
            owner.addItem(segments.value[segments.value.size - 2])
        }
        try {
            flow.collect(
                SwitchingCollector(segments, isBusy, progress, 0)
            )
            // Cleanup rereads segments, so it depends on the list size after collection.
            try {
                if (segments.value.size > 1) {
                    isBusy.value = false
                    if (last != null) owner.markItem(last, false)
                }
                return
            } catch (_: CancellationException) {
            }
        } catch (_: CancellationException) {
        }
        // This point is reached only after a caught cancellation, which clears isBusy but does not
        // mark last.
        if (segments.value.size <= 1) return
        isBusy.value = false
    }
}
