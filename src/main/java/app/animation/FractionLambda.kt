package app.animation

import app.transition.TransitionDetail

/**
 * Kind 0 shrinks the insets as the fraction grows (1 - fraction); other kinds grow them with the
 * fraction.
 */
class FractionLambda(val corners: Corners, val kind: Int) : Function2<Float, TransitionDetail, Any> {
    override fun invoke(fraction: Float, feed: TransitionDetail): Any {
        return when (this.kind) {
            0 -> SharedHelpers.scaleInsets(this.corners, 1f - fraction)
            else -> SharedHelpers.scaleInsets(this.corners, fraction)
        }
    }
}
