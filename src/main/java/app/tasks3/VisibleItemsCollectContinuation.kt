package app.tasks3

import androidx.compose.runtime.MutableState
import app.flow.MappingFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the interactions of [source] and calls the callback held in [state] for each one.
 */
class VisibleItemsCollectContinuation(
    @JvmField val source: I2.l_2,
    @JvmField val state: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = (source as I2.m_2).a
        val collector = VisibleItemsCollector(state, 0)
        // Each mapped interaction calls the callback held in state at that moment, so a newer
        // callback is picked up without restarting collection.
        flow.collect(MappingFlow(collector, 12))
    }
}
