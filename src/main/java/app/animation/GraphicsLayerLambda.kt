/*
 * Graphics layer block: kind 0 draws enter with exitEffect, other kinds draw exit with
 * enterEffect, and that effect must not be null.
 */
package app.animation

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerLambda(val owner: GraphicsAnimationState, val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        when (this.kind) {
            0 -> owner.drawEnter(scope, owner.exitEffect!!)
            else -> owner.drawExit(scope, owner.enterEffect!!)
        }
    }
}
