/*
 * Read-only counterpart of the mutable wrapper: it wraps a StateFlow for use as a property
 * delegate, records itself in current on reads while tracking is on, and forwards value,
 * replayCache and collect.
 */
package app.coroutine4

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class DelegatingStateFlow<out T : Any>(private val delegate: StateFlow<T>) : StateFlow<T> {
    // records this flow in [current] while tracking is on
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (tracking.get() == true) current.set(this)
        return delegate.value
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing = delegate.collect(collector)
    override val value get() = delegate.value
    override val replayCache get() = delegate.replayCache
}
