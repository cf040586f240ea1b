/*
 * Collects a flow, awaiting the suspending function on each value in emission order.
 */
package velvevio

import kotlinx.coroutines.flow.Flow

suspend fun <T> flowCollectWith(
    flow: Flow<T>,
    function: suspend (T) -> Unit
) {
    flow.collect { function(it) }
}
