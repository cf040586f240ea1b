package app.camera.permission

import kotlinx.serialization.Serializable

/**
 * The camera permission as last checked: granted, and whether the user has denied it before.
 */
@Serializable(with = CameraPermissionStateSerializer::class)
data class CameraPermissionState(
    val hasCameraPermission: Boolean = false,
    val isCameraPermissionPreviouslyDenied: Boolean = false,
)
