package app.animation

import I3.s0_2

class GraphicsLayerCornersLambda(
    val owner: GraphicsAnimationState,
    val corners: Corners,
    val kind: Int
) : Function1<s0_2, Unit> {
    override fun invoke(scope: s0_2) {
        when (this.kind) {
            // Exit is drawn with growing corners and enter with shrinking ones.
            0 -> owner.drawExit(scope, FractionLambda(this.corners, 1))
            else -> owner.drawEnter(scope, FractionLambda(this.corners, 0))
        }
    }
}
