package app.camera2

import android.graphics.Bitmap
import app.camera.permission.PermissionState
import app.geometry.FocusIndicatorPosition
import app.task2.SurfaceRequest

/**
 * Snapshot of camera screen state; surfaceRequest and transitionFrame are null when no preview
 * surface or frame is available.
 */
data class CameraState(
    val permissionState: PermissionState,
    val focusIndicatorPosition: FocusIndicatorPosition?,
    val currentZoomRatio: Float,
    val minZoomRatio: Float,
    val maxZoomRatio: Float,
    val currentCameraFacing: CameraFacing,
    val canSwitchCamera: Boolean,
    val surfaceRequest: SurfaceRequest?,
    val transitionFrame: Bitmap?
)
