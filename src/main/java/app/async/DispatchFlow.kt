/*
 * Builds a flow whose collect behaviour is picked by an integer kind, using coroutine internals,
 * which is why visibility and cast warnings are suppressed. Most kinds wrap the downstream
 * collector and the argument in a FlowCollectorDispatch with a kind-specific code and collect the
 * upstream through it. Two kinds use a KeyedFlowCollector keyed by a string argument, kind 4
 * retries on failure, and kind 6 combines an array of flows. The upstream and argument types are
 * checked only by casts at collect time, so a kind paired with the wrong values fails there with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.async

import app.combine.CombineEmitter
import app.flow.FlowCollectorDispatch
import app.keyed.KeyedFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A [Flow] whose collection is selected by [kind]; most kinds collect [upstream]
 * through a collector built from the downstream collector and [argument].
 */
class DispatchFlow(
    private val kind: Int,
    private val upstream: Any?,
    private val argument: Any?,
) : Flow<Any?> {

    /**
     * Fixes kind 5, so the transform becomes the argument that branch 5 hands to
     * FlowCollectorDispatch.
     */
    constructor(transform: suspend (Any?) -> Any?, upstream: Flow<Any?>) : this(5, upstream, transform)

    /**
     * Each branch casts upstream and argument just before use; any kind outside 0..15, negatives
     * included, takes the else branch with code 24.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(2, collector, argument))
            1 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(6, collector, argument))
            2 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(7, collector, argument))
            3 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(8, collector, argument))
            4 -> {
                val flow = upstream as Flow<Any?>
                // The predicate receives the collector, the failure and the zero-based count of
                // retries so far; returning true collects the upstream again from the start.
                val predicate = argument as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                // Collects again while the predicate accepts the failure; normal completion ends the loop.
                while (true) {
                    // catchImpl returns the upstream failure, or null when collection completes
                    // normally, which ends the loop.
                    val cause = flow.catchImpl(collector) ?: break
                    // For example, if the predicate accepts the first two failures, attempt goes
                    // from 0 to 1 to 2, and a third failure that it rejects is rethrown.
                    if (collector.predicate(cause, attempt)) {
                        attempt++
                    } else {
                        throw cause
                    }
                }
            }
            5 -> (upstream as Flow<Any?>).collect(
                FlowCollectorDispatch(argument as suspend (Any?) -> Any?, collector),
            )
            // Treats upstream as an array of flows; combineInternal emits through CombineEmitter
            // whenever any flow produces a value, once every flow has produced at least one.
            6 -> collector.combineInternal(
                upstream as Array<out Flow<Any?>>,
                { null },
                CombineEmitter(null, argument),
            )
            7 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(13, collector, argument))
            8 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(14, collector, argument))
            9 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(15, collector, argument))
            10 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(17, collector, argument))
            // Kinds 11 and 15 both require a String argument as the key and differ only in the
            // mode numbers 0 and 2.
            11 -> (upstream as Flow<Any?>).collect(KeyedFlowCollector(collector, argument as String, 0))
            // Kinds 12, 14 and 15 cast upstream to StateFlow; the other kinds accept any Flow.
            12 -> (upstream as StateFlow<Any?>).collect(FlowCollectorDispatch(19, collector, argument))
            13 -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(20, collector, argument))
            14 -> (upstream as StateFlow<Any?>).collect(FlowCollectorDispatch(23, collector, argument))
            15 -> (upstream as StateFlow<Any?>).collect(KeyedFlowCollector(collector, argument as String, 2))
            else -> (upstream as Flow<Any?>).collect(FlowCollectorDispatch(24, collector, argument))
        }
    }
}
