/*
 * Wraps an optional painter and a layout kind into a callable that draws a full-width, top-centred
 * image inside an animated-visibility block. The kind picks the height rule, and a null painter
 * draws nothing.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

internal class AnimatedVisibilityContent(
    private val content: Painter?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(
        visibilityScope: AnimatedVisibilityScope,
    ) {
        // Kind 0 fixes the height at 40 dp. Every other kind, negative ones included, leaves the
        // height to the parent constraints.
        when (kind) {
            0 -> if (content != null) {
                Image(
                    painter = content,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(1f).height(40.dp),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillHeight,
                )
            }
            else -> if (content != null) {
                // FillHeight scales the image to whatever height the surrounding layout gives it.
                Image(
                    painter = content,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(1f),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}
