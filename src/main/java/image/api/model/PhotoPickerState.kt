/*
 * Holds the permission state and the latest photos, serialized through StateSerializer; toString
 * labels the value "State" rather than the class name.
 */
package image.api.model

import app.models.MediaContentImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = StateSerializer::class)
data class PhotoPickerState(
    val permissionState: PermissionState = PermissionState(),
    val latestPhotos: List<MediaContentImage> = emptyList()
) {
    /**
     * Bit 0x1 of the mask keeps permissionState and bit 0x2 keeps latestPhotos, and a clear bit
     * uses the default; a set bit with a null argument throws.
     */
    internal constructor(seen1: Int, permissionState: PermissionState?, latestPhotos: List<MediaContentImage>?) : this(
        if (seen1 and 0x1 != 0) permissionState!! else PermissionState(),
        if (seen1 and 0x2 != 0) latestPhotos!! else emptyList(),
    )

    override fun toString(): String {
        return "State(" +
                "permissionState=$permissionState, " +
                "latestPhotos=$latestPhotos" +
                ")"
    }

    companion object {
        /** The element serializers StateSerializer takes from here (slot 1: latestPhotos). */
        internal val childSerializers: Array<Lazy<KSerializer<*>?>> =
            arrayOf(lazy { null }, lazy { ListSerializer(MediaContentImage.serializer()) })
    }
}
