/*
 * Converts each component of the stored offset through the owner's density with t0, repacks them
 * as float bits, and pans the controller there.
 */
package app.transform

import app.anim.ConnectionStatus
import app.viewport.ViewportTarget
import b4.f_2
import z4.j_2

internal class OffsetAnimator(
    private val owner: TransformNode,
    private val offset: Long
) {
    suspend operator fun invoke() {
        val scope = owner.controller
        val density = f_2.w(owner).U0
        
        val convX = density.t0(j_2.a(offset))
        val convY = density.t0(j_2.b(offset))
        // X goes in the high 32 bits and Y in the low 32. The mask stops a negative Y's sign bits
        // from overwriting X.
        val pack = (java.lang.Float.floatToRawIntBits(convX).toLong() shl 32) or 
                   (java.lang.Float.floatToRawIntBits(convY).toLong() and 4294967295L)
        
        val evt = ConnectionStatus(0)
        scope.panTo(ViewportTarget(pack, CameraStateSerializer), evt)
    }
}
