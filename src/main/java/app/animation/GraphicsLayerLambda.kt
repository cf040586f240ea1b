package app.animation

import I3.s0_2

class GraphicsLayerLambda(val owner: GraphicsAnimationState, val kind: Int) : Function1<s0_2, Unit> {
    override fun invoke(scope: s0_2) {
        when (this.kind) {
            // Uses the opposite side's effect; the caller only picks this kind when that effect is
            // non-null.
            0 -> owner.drawEnter(scope, owner.exitEffect!!)
            else -> owner.drawExit(scope, owner.enterEffect!!)
        }
    }
}
