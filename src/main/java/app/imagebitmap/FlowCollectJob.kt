/*
 * Collects a snapshot flow of the state's kind-0 IntFlowSource into a kind-0 StateCollector bound
 * to the image source.
 */
package app.imagebitmap

import androidx.compose.runtime.snapshotFlow
import app.flow.ImageSource
import kotlinx.coroutines.CoroutineScope

class FlowCollectJob(
    val state: ImageContentState,
    val imageData: ImageSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(IntFlowSource(state, 0)).collect(StateCollector(0, imageData))
    }
}
