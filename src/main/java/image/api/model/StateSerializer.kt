/*
 * Serializes PhotoPickerState under the serial name of LocalGalleryContract.State, with two
 * optional elements: permissionState and latestPhotos. Decoding reads element indices until
 * DECODE_DONE and sets one bit for each element it reads. It passes that bitmask to the
 * PhotoPickerState constructor as seen1. Encoding writes an element only when it differs from its
 * default value or the format asks for defaults to be written.
 */
package image.api.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object StateSerializer : GeneratedSerializer<PhotoPickerState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ai.x.grok.image.api.model.LocalGalleryContract.State",
            this,
            2
        ).apply {
            // Passing true marks an element as optional, so the input may leave it out.
            addElement("permissionState", true)
            addElement("latestPhotos", true)
        }

    /**
     * Element 1 takes its serializer from PhotoPickerState's lazy childSerializers array, the same
     * source that deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(PermissionState.serializer(), PhotoPickerState.childSerializers[1].value as KSerializer<*>)

    override fun deserialize(decoder: Decoder): PhotoPickerState {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = PhotoPickerState.childSerializers
        // Bit i is set once element i has been read from the input.
        var bitMask0 = 0
        // Despite its name, true means that reading continues, and DECODE_DONE sets it to false.
        var decodeDone = true
        var permissionState: PermissionState? = null
        var latestPhotos: List<app.models.MediaContentImage>? = null
        while (decodeDone) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = false
                0 -> {
                    // The value read so far is passed as previousValue in case the same key
                    // appears again.
                    permissionState = composite.decodeSerializableElement(descriptor, 0, PermissionState.serializer(), permissionState)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    latestPhotos = composite.decodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<List<app.models.MediaContentImage>>, latestPhotos)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For example, input that holds only latestPhotos gives seen1 = 2 and a null
        // permissionState, so seen1 tells the constructor which values were actually read.
        return PhotoPickerState(
            seen1 = bitMask0,
            permissionState = permissionState,
            latestPhotos = latestPhotos,
        )
    }

    override fun serialize(encoder: Encoder, value: PhotoPickerState) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val output = composite
        val self = value
        val output2 = output
        val serialDesc = descriptor
        
        // The element is skipped when it equals PermissionState(), unless the format's
        // shouldEncodeElementDefault asks for defaults, as Json does with encodeDefaults.
        if (output2.shouldEncodeElementDefault(serialDesc, 0) || self.permissionState != PermissionState()) {
            output2.encodeSerializableElement(serialDesc, 0, PermissionState.serializer(), self.permissionState)
        }
        // An empty list counts as the default here, so it is left out under the same rule.
        if (output2.shouldEncodeElementDefault(serialDesc, 1) || self.latestPhotos.isNotEmpty()) {
            output2.encodeSerializableElement(
                serialDesc,
                1,
                PhotoPickerState.childSerializers[1].value as KSerializer<List<app.models.MediaContentImage>>,
                self.latestPhotos
            )
        }
        composite.endStructure(descriptor)
    }
}
