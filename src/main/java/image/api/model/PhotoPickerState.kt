package image.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PhotoPickerState(
    val permissionState: PermissionState = PermissionState(),
    val latestPhotos: List<ImageItem> = emptyList()
) {
    /**
     * Prints the name State, not the class name.
     */
    override fun toString(): String {
        return "State(" +
                "permissionState=$permissionState, " +
                "latestPhotos=$latestPhotos" +
                ")"
    }
}
