/*
 * Wraps a downstream collector and runs each value through transform together with the current
 * Resources before emitting the result downstream.
 */
package app.ui.flow

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ResourceTransformCollector(
    val `$this_transformWithResources`: FlowCollector<Any?>,
    val transform: (Resources, Any?) -> Any?,
    val resources: MutableState<Resources>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Either mode reads resources.value at emission time, so Resources swapped into the state
        // apply to the next value without rebuilding the collector.
        when (mode) {
            0 -> {
                val transformedValue = transform(resources.value, value)
                `$this_transformWithResources`.emit(transformedValue)
            }
            else -> {
                `$this_transformWithResources`.emit(transform(resources.value, value))
            }
        }
    }
}
