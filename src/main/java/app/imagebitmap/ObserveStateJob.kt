/*
 * Collects the image source's tile states through HandleFlow, skipping consecutive equal values,
 * into a kind-1 StateCollector that stores each map in the state's tileImages.
 */
package app.imagebitmap

import app.flow.HandleFlow
import app.flow.ImageSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveStateJob(
    val state: ImageContentState,
    val imageData: ImageSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        HandleFlow(imageData.tileStates, 0)
            .distinctUntilChanged()
            .collect(StateCollector(1, state))
    }
}
