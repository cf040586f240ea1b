/*
 * Wraps the gesture block in a TransformGuard and runs it through F0_2 in a new coroutine scope,
 * together with the state's mutex and gesture scope.
 */
package app.transform

import C2.B0_2
import C2.F0_2
import C2.G0_2
import app.misc.MiscState
import kotlinx.coroutines.coroutineScope

internal class TransformRunner(
    private val state: MiscState,
    private val block: B0_2,
    private val guardBlock: suspend (GestureScope) -> Unit
) {
    suspend fun run() {
        val screen = state.mutex as G0_2
        val provider = state.gestureScope as GestureScope
        
        val guardedBlock = TransformGuard(state, guardBlock)
        
        // coroutineScope suspends until everything started inside it has completed.
        coroutineScope(F0_2(block, screen, guardedBlock, provider, null))
    }
}
