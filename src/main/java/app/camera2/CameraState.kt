/*
 * Holds one immutable snapshot of the camera screen's state; only currentCameraFacing lacks a
 * default, so it alone must be given when building one.
 */
package app.camera2

import android.graphics.Bitmap
import androidx.camera.core.SurfaceRequest
import androidx.compose.ui.geometry.Offset
import app.camera.permission.CameraPermissionState

/**
 * Both zoom bounds default to 1f, so a fresh state has no zoom range.
 */
data class CameraState(
    val permissionState: CameraPermissionState = CameraPermissionState(),
    val focusIndicatorPosition: Offset? = null,
    val currentZoomRatio: Float = 1f,
    val minZoomRatio: Float = 1f,
    val maxZoomRatio: Float = 1f,
    val currentCameraFacing: CameraFacing,
    val canSwitchCamera: Boolean = false,
    val surfaceRequest: SurfaceRequest? = null,
    val transitionFrame: Bitmap? = null
)
