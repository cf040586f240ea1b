/*
 * Re-emits the transformed owner.requestFlow with a pause of owner.delayMillis after each value,
 * then collects it with RequestCollector(0, owner, scope).
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

internal suspend fun CoroutineScope.collectImage(owner: ImageSource) {
    val requests = dg.z_2.g(dg.z_2.m(dg.z_2.k(owner.requestFlow)), -1)
    flow {
        emitDelayed(
            flow = requests,
            collector = this,
            delayMillis = owner.delayMillis,
        )
    }.collect(
        RequestCollector(0, owner, this),
    )
}
