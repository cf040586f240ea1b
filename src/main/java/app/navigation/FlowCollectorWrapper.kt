/*
 * Wraps a downstream collector according to kind and collects upstream into that wrapper, so
 * values pass from upstream through the wrapper to the caller's collector. Most kinds use a
 * TransformingCollector or StateCollector configured by extra. Kind 4 instead routes upstream
 * failures to extra as a handler. extra and, in some kinds, upstream are cast unchecked only when
 * collection starts, so a mismatched kind and extra pair fails with ClassCastException at collect
 * rather than at construction.
 */
package app.navigation

import app.core.EventTransform
import app.filter.ValueFilter
import app.history.HistoryTransform
import app.source.SourceFlow
import app.state.StateCollector
import app.state.StateUpdater
import app.transform.ValueTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow over [upstream]. [kind] selects the collector that wraps the downstream one,
 * and [extra] is the argument handed to that collector.
 */
class FlowCollectorWrapper(
    val upstream: Flow<Any?>,
    val extra: Any?,
    val kind: Int,
) : Flow<Any?> {
    /**
     * The flow is cold: each call builds a fresh outer collector, and no state is shared between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val outer = TransformingCollector(1, collector, extra as ValueTransform)
                // Only a SourceFlow upstream is accepted here; any other flow fails the cast.
                val f = upstream as SourceFlow
                f.collect(outer)
            }

            1 -> {
                val outer = StateCollector(collector, extra as StateUpdater, 1)
                @Suppress("UNCHECKED_CAST")
                val f = upstream as dg.H0_2<Any?>
                // Never completes normally.
                f.collect(outer)
            }

            2 -> {
                val outer = TransformingCollector(3, collector, extra as String)
                upstream.collect(outer)
            }

            3 -> {
                val outer = TransformingCollector(4, collector, extra as ValueFilter)
                // This kind expects upstream to be another FlowCollectorWrapper, so wrappers can
                // be chained, with each layer adding its own collector.
                val w = upstream as FlowCollectorWrapper
                w.collect(outer)
            }

            4 -> {
                // Only failures of the upstream reach the handler; failures of the collector propagate.
                upstream.catch { e ->
                    @Suppress("UNCHECKED_CAST")
                    val handler = extra as suspend (FlowCollector<Any?>, Throwable) -> Unit
                    // The handler receives the downstream collector, so it can emit fallback
                    // values or rethrow; once it returns, the flow completes normally.
                    handler(collector, e)
                }.collect(collector)
            }

            5 -> {
                val outer = TransformingCollector(9, collector, extra as EventTransform)
                upstream.collect(outer)
            }

            6 -> {
                val outer = TransformingCollector(10, collector, extra as HistoryTransform)
                upstream.collect(outer)
            }

            else -> {
                // Every kind outside 0 to 6, negatives included, falls into this branch.
                val outer = dg.I_2(collector, extra as kotlin.jvm.internal.y_2, 1)
                upstream.collect(outer)
            }
        }
    }
}
