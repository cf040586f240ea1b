/*
 * Collects states with collectLatest, so each newer value cancels the action still running for the
 * older one.
 */
package app.viewfinder2

import N2.q_2
import kotlinx.coroutines.flow.collectLatest
import p3.A_2
import p3.C0_2
import p3.i0_2

class PreviewFlowCollector(
    private val `state`: i0_2
) {
    suspend fun collect(
        source: C0_2
    ){
        val states = A_2.A(q_2(`state`, 3))
        val action = e_2(source, null)
        states.collectLatest(action)
    }
}
