/*
 * Bundles several unrelated zero-argument actions into one callable: the kind set at construction
 * picks the branch that invoke runs and how payload is cast, so a kind paired with the wrong
 * payload type fails with ClassCastException.
 */
package app.modelselector

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.result.Result

// Runs one of several small actions, chosen by kind.
class DeferredAction(val kind: Int, val payload: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kind 0 returns an empty result array sized to the flow array; three flows give an array
        // of three nulls.
        0 -> arrayOfNulls<Result<*>>((payload as Array<Flow<*>>).size)
        1 -> {
            val jobRef = payload as Ref.ObjectRef<Job?>
            // Cancels the held job and clears the reference, so a second call finds null and does
            // nothing.
            jobRef.element?.cancel(null)
            jobRef.element = null
            Unit
        }
        2 -> (payload as CancellableContinuation<Unit>).resume(Unit)
        3 -> {
            val colors = (payload as l3.c4_2).j
            I3.B_2(I3.p0_2.r(A2.G_2.b.a(0.0f), colors.a, colors.b))
        }
        else -> {
            val pending = payload as p3.z0_2
            val map = x2.O_2(pending.a.size)
            val keyInfos = pending.a
            for (i in 0 until keyInfos.size) {
                val keyInfo = keyInfos[i] as p3.X_2
                // Entries with an object key are stored under a combined key.
                r3.a_2.a(map, if (keyInfo.b != null) p3.W_2(keyInfo.a, keyInfo.b) else keyInfo.a, keyInfo)
            }
            r3.a_2(map)
        }
    }
}
