/*
 * Suspends until the flow completes, passing each emitted value to the given collector.
 */
package velvevio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> flowCollect(
    flow: Flow<T>,
    collector: FlowCollector<T>
) {
    flow.collect(collector)
}
