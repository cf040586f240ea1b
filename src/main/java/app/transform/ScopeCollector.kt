/*
 * Starts the input loop in a child coroutine, then hands the source and an OffsetUpdater, which
 * sends into that loop's channel, to L1_2.d.
 */
package app.transform

import G2.L1_2
import V3.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal class ScopeCollector(
    private val source: z_2,
    private val owner: TransformState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // UNDISPATCHED runs the handler until it first suspends, on the channel receive, before
        // L1_2.d is called.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val inputHandler = InputHandler(owner)
            with(inputHandler) {
                handleInput()
            }
        }
        
        L1_2.d(source, OffsetUpdater(scope, owner))
    }
}
