/*
 * Holds four optional Dp radii, one for each corner.
 */
package app.animation

import androidx.compose.ui.unit.Dp

data class CornerRadii(
    val topLeft: Dp?,
    val topRight: Dp?,
    val bottomRight: Dp?,
    val bottomLeft: Dp?,
)
