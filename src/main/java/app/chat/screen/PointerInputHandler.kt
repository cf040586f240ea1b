/*
 * Supplies pointer input handlers whose opcode picks one gesture routine to run on the captured
 * node. Each branch builds the callbacks or helper objects its routine needs. It then starts the
 * routine with the caller's continuation, so the handler suspends exactly when the routine does.
 * Some branches first check a flag on the node and finish at once when it is off.
 */
package app.chat.screen

import G2.F1_2
import G2.K1_2
import G2.X1_2
import G2.Y1_2

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import app.composer.L1_2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PointerInputHandler(@JvmField val opcode: Int, @JvmField val captured: Any?) : PointerInputEventHandler {
    // The gesture helpers take the caller's continuation directly, so it is handed through unchanged.
    override suspend fun V3.z_2.invoke(): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        val scope = this
        val result: Any? = when (opcode) {
            0 -> {
                val node = captured as C2.V_2
                val enabled = node.R0
                // The first and second actions exist only when R0 is set and the matching
                // callback, i1 or h1, is present. The third action is always built.
                val firstAction = if (enabled && node.i1 != null) C2.P_2(node, 0) else null
                val secondAction = if (enabled && node.h1 != null) C2.P_2(node, 1) else null
                // The frame lambda starts with no completion; its invoke later creates the
                // instance that actually runs.
                val frameLambda = FrameSuspendLambda(node, null)
                val thirdAction = C2.P_2(node, 2)
                ag.D_2.k(F1_2(scope, frameLambda, secondAction, firstAction, thirdAction, null), continuation)
            }
            1 -> {
                val tracker = W3.d_2()
                // tracker and startPosition are shared by several of the callbacks below, so they
                // all see the same state during one gesture.
                val startPosition = kotlin.jvm.internal.x_2()
                startPosition.x = Z3.K0_2.j(b4.f_2.v(captured as G2.V_2))
                val node = captured
                ag.D_2.k(
                    G2.O_2(
                        scope,
                        node,
                        G2.L_2(0, node, tracker),
                        A0.f_2(tracker, scope, node, 4),
                        G2.M_2(node, 0),
                        G2.M_2(node, 1),
                        G2.N_2(node, startPosition, tracker, 0),
                        null
                    ),
                    continuation
                )
            }
            2 -> {
                val node = captured as Y1_2
                // When P0 is off, the handler returns Unit without starting the routine; branch 4
                // does the same with O0.
                if (node.P0) ag.D_2.k(X1_2(scope, node, null), continuation) else Unit
            }
            3 -> ag.D_2.k(Gg.O_2(scope, captured as Gg.P_2, null), continuation)
            4 -> {
                val node = captured as Gg.a0_2
                if (node.O0) ag.D_2.k(Gg.Y_2(scope, node, null), continuation) else Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val block = i3.a0_2(captured as (Any?) -> Any?, null)
                (scope as V3.O_2).g1(block, continuation)
            }
            6 -> G2.L1_2.d(scope, L1_2(captured as M.e_2, null), continuation)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                K1_2.f(scope, null, null, null, G2.A_2(9, captured as () -> Any?), continuation, 7)
            }
            else -> K1_2.f(scope, null, app.settings2.E_2(captured as rd.u, 2), null, null, continuation, 13)
        }
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any completed result is
        // reported as Unit.
        if (result === COROUTINE_SUSPENDED) result else Unit
    }
}
