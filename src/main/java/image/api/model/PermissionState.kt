/*
 * Serializable gallery permission state whose defaults are DENIED with no custom dialog, so any
 * omitted field decodes to that default.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalGalleryContract.PermissionState")
data class PermissionState(
    val galleryPermission: CameraRollPermission = CameraRollPermission.DENIED,
    val showCustomDialog: Boolean = false
)
