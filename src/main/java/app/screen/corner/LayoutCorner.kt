/*
 * Models a layout's corners and turns them into a shape that follows a back gesture: fixed corners
 * keep their radius, the others scale with progress.
 */
package app.screen.corner

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One corner of a screen layout: its radius, and whether it keeps that radius through a back
 * gesture (fixed) or grows into it with the gesture's progress.
 */
data class LayoutCorner(
    val radius: Dp = 0.dp,
    val isFixed: Boolean = false,
)

/** The corners as a shape at the given gesture progress (0 = square, 1 = full radius). */
fun LayoutCorners.toShape(progress: Float): RoundedCornerShape =
    RoundedCornerShape(
        topStart = topStart.progressRadius(progress),
        topEnd = topEnd.progressRadius(progress),
        bottomEnd = bottomEnd.progressRadius(progress),
        bottomStart = bottomStart.progressRadius(progress),
    )

/**
 * The scaling is linear. For example, a 24.dp corner that isn't fixed gives 12.dp at progress 0.5,
 * while a fixed one stays 24.dp at any progress. progress isn't clamped here.
 */
private fun LayoutCorner.progressRadius(progress: Float): Dp =
    if (isFixed) radius else radius * progress
