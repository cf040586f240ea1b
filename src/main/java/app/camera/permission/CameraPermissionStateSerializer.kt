/*
 * Converts a two-flag camera permission state to and from any kotlinx.serialization format,
 * writing each flag as a boolean element by index and rebuilding the state from whichever elements
 * the input holds. Both elements are optional with a default of false, so serialize may leave them
 * out and deserialize fills them back in.
 */
package app.camera.permission

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A serializer for [CameraPermissionState].
 */
object CameraPermissionStateSerializer : GeneratedSerializer<CameraPermissionState> {
    /**
     * Element order fixes the indexes used below: 0 is hasCameraPermission and 1 is
     * isCameraPermissionPreviouslyDenied. Reordering these breaks both methods and any data
     * already written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.camera.permission.CameraPermissionState", this, 2).apply {
            addElement("hasCameraPermission", isOptional = true)
            addElement("isCameraPermissionPreviouslyDenied", isOptional = true)
        }

    override fun childSerializers() = arrayOf<KSerializer<*>>(Boolean.serializer(), Boolean.serializer())

    override fun serialize(encoder: Encoder, value: CameraPermissionState) {
        with(encoder.beginStructure(descriptor)) {
            // A flag is written only when it is true or the format asks for defaults. For example,
            // a state of false and true under a default-skipping format writes just element 1.
            if (shouldEncodeElementDefault(descriptor, 0) || value.hasCameraPermission)
                encodeBooleanElement(descriptor, 0, value.hasCameraPermission)
            if (shouldEncodeElementDefault(
                    descriptor,
                    1,
                ) || value.isCameraPermissionPreviouslyDenied
            ) {
                encodeBooleanElement(descriptor, 1, value.isCameraPermissionPreviouslyDenied)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CameraPermissionState {
        with(decoder.beginStructure(descriptor)) {
            // Both start false, so an element missing from the input decodes to the same default
            // that serialize skipped.
            var hasCameraPermission = false
            var isCameraPermissionPreviouslyDenied = false

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> hasCameraPermission = decodeBooleanElement(descriptor, index)
                    1 -> isCameraPermissionPreviouslyDenied = decodeBooleanElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            return CameraPermissionState(
                hasCameraPermission = hasCameraPermission,
                isCameraPermissionPreviouslyDenied = isCameraPermissionPreviouslyDenied,
            )
        }
    }
}
