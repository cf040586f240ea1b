/*
 * Maps a fraction to a shape from the layout corners and ignores the swipe edge; kind 0 reverses
 * the fraction, so 0.3 becomes 0.7.
 */
package app.animation

import app.screen.corner.LayoutCorners
import app.screen.corner.toShape

import com.arkivanov.essenty.backhandler.BackEvent

class FractionLambda(val corners: LayoutCorners, val kind: Int) : Function2<Float, BackEvent.SwipeEdge, Any> {
    override fun invoke(fraction: Float, feed: BackEvent.SwipeEdge): Any {
        return when (this.kind) {
            0 -> this.corners.toShape(1f - fraction)
            else -> this.corners.toShape(fraction)
        }
    }
}
