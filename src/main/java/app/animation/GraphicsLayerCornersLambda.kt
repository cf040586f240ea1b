/*
 * Graphics layer block with a corner-based shape: kind 0 draws exit with the fraction as given,
 * other kinds draw enter with the fraction reversed.
 */
package app.animation

import app.screen.corner.LayoutCorners

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerCornersLambda(
    val owner: GraphicsAnimationState,
    val corners: LayoutCorners,
    val kind: Int
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        when (this.kind) {
            0 -> owner.drawExit(scope, FractionLambda(this.corners, 1))
            else -> owner.drawEnter(scope, FractionLambda(this.corners, 0))
        }
    }
}
