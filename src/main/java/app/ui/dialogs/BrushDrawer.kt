/*
 * Builds a cached draw callback that paints the content and then masks it with a brush, for any
 * place that takes a CacheDrawScope-to-DrawResult function.
 */
package app.ui.dialogs

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

class BrushDrawer(
    private val brush: Brush
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        return cacheDrawScope.onDrawWithContent {
            // The content must be drawn first so that DstIn keeps it only where the brush is
            // opaque.
            drawContent()
            // Masks the drawn content with the brush
            drawRect(brush = brush, blendMode = BlendMode.DstIn)
        }
    }
}
