/*
 * Callback for withLayoutCorners that adds a corners graphics layer and swaps the kind: kind 0
 * gives a layer of kind 1, which draws enter, and other kinds give kind 0, which draws exit.
 */
package app.animation

import app.screen.corner.LayoutCorners

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

class LayoutCornersLambda(val owner: GraphicsAnimationState, val kind: Int) : Function2<Modifier, LayoutCorners, Modifier> {
    override fun invoke(modifier: Modifier, corners: LayoutCorners): Modifier {
        return when (this.kind) {
            0 -> modifier.graphicsLayer(GraphicsLayerCornersLambda(owner, corners, 1))
            else -> modifier.graphicsLayer(GraphicsLayerCornersLambda(owner, corners, 0))
        }
    }
}
