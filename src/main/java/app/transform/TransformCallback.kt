/*
 * For kind 0, passes a position value to the owner's current transform predicate and returns its
 * result. For any other kind, it launches a stop task with the given velocity in the stop target's
 * scope and returns Unit.
 */
package app.transform

import H3.e_2
import app.gesture.TransformStopTask
import app.gesture.TransformTarget
import kotlinx.coroutines.launch
import z4.A_2

internal class TransformCallback(
    private val owner: TransformState,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(original: Any?): Any? {
        if (kind == 0) {
            // Position check delegated to the owner
            val data = original as e_2
            return owner.transform(data)
        } else {
            // Velocity handed over when a transform stops
            val data = original as A_2
            val blk = owner.onTransformStopped
            val ctx = blk.target as TransformTarget
            
            // The launch happens only when the target's M0.o() is true; otherwise the velocity is
            // ignored.
            if (ctx.M0.o()) {
                ctx.U0().launch(block = TransformStopTask(ctx, data.a))
            }
            return Unit
        }
    }
}
