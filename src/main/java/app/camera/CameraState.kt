/*
 * Immutable snapshot of the focus indicator position and the current, minimum and maximum zoom
 * ratios.
 */
package app.camera

import androidx.compose.ui.geometry.Offset

data class CameraState(
    val focusIndicatorPosition: Offset?,
    val currentZoomRatio: Float,
    val minZoomRatio: Float,
    val maxZoomRatio: Float,
)
