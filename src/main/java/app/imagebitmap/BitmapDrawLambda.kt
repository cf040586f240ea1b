/*
 * Draws an image's loaded tiles into a DrawScope, and draws nothing until the state reports ready.
 * Each item is cast to TileLoadResult, and items without a painter are skipped. Every remaining
 * painter is translated to its tile's top-left corner and drawn at the tile's size, with the
 * shared alpha and color filter.
 */
package app.imagebitmap

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.toSize
import app.flow.TileLoadResult

class BitmapDrawLambda(
    private val state: ImageContentState,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        if (!state.isReady()) return
        for (item in state.getItems()) {
            val painter = (item as TileLoadResult).painter ?: continue
            val bounds = item.tile.bounds

            // Draw each loaded tile at its own offset within the image.
            drawScope.translate(
                bounds.topLeft.x.toFloat(),
                bounds.topLeft.y.toFloat(),
            ) {
                with(painter) {
                    draw(
                        bounds.size.toSize(),
                        alpha,
                        colorFilter,
                    )
                }
            }
        }
    }
}
