/*
 * Holds four corner radii in Dp, any of which may be null.
 */
package app.screen.corner

import androidx.compose.ui.unit.Dp

data class CornerRadii(
    val topLeft: Dp?,
    val topRight: Dp?,
    val bottomRight: Dp?,
    val bottomLeft: Dp?
)
