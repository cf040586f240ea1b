/*
 * Wraps a MutableStateFlow so it can serve as a property delegate: reads through the delegate
 * getter record this wrapper in current while tracking is on, and writes through the delegate
 * setter pass the new and old values to onChange. Every other flow member forwards to the wrapped
 * flow.
 */
package app.coroutine4

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class DelegatingMutableState<T : Any?>(
    private val delegate: MutableStateFlow<T>, private val onChange: ((newValue: T, oldValue: T) -> Unit)?
) : MutableStateFlow<T> {
    // records this state in [current] while tracking is on
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (tracking.get() == true) current.set(this)
        return delegate.value
    }

    override var value: T
        get() = delegate.value
        set(v) {
            // Assigning value directly skips onChange; only setValue reports changes.
            delegate.value = v
        }

    // reports the new and the previous value to [onChange]
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The old value is read before the write so onChange sees both, e.g. going from 3 to 5
        // calls onChange(5, 3); it is called even when both are equal.
        val oldValue = delegate.value
        delegate.value = value
        onChange?.invoke(value, oldValue)
    }

    /**
     * Always returns true, and like the value setter it does not call onChange.
     */
    override fun tryEmit(value: T) = true.also { this.value = value }
    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        delegate.collect(collector)

    override suspend fun emit(value: T) = delegate.emit(value)
    override val replayCache get() = delegate.replayCache
    override fun compareAndSet(expect: T, update: T) = delegate.compareAndSet(expect, update)
    override val subscriptionCount get() = delegate.subscriptionCount
    override fun resetReplayCache() = delegate.resetReplayCache()
}
