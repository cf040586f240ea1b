/*
 * Reads and writes UploadMediaSource as two indexed elements: a required data reference and an
 * optional, non-nullable style string. Decoding sets bit 0 or bit 1 of a mask as each element is
 * seen and passes the mask with both values to the constructor, so an absent style arrives as null
 * with bit 1 clear. Encoding always writes the reference, and it writes style unless style is
 * empty and the format does not ask for defaults.
 */
package onboarding.subtask.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReference
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadMediaSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object UploadMediaSourceSerializer : GeneratedSerializer<UploadMediaSource> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadMediaSource", this, 2)

    init {

        val descriptor = descriptor as PluginGeneratedSerialDescriptor
        descriptor.addElement("mediaDataReference", false)
        // style is optional yet not nullable: childSerializers lists the plain String serializer,
        // and deserialize reads it with decodeStringElement rather than a nullable serializer.
        descriptor.addElement("style", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SubtaskDataReferenceSerializer,
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): UploadMediaSource {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0

        var mediaDataReference: SubtaskDataReference? = null
        // Nullable only so that a style never seen in the input stays null until the constructor.
        var style: String? = null

        var decoding = true
        while (decoding) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    mediaDataReference = dec.decodeSerializableElement(descriptor, 0, SubtaskDataReferenceSerializer, mediaDataReference)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    // Reads the string directly instead of through a serializer and ignores any
                    // earlier value, so if style repeats, the last one wins.
                    style = dec.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 0x02
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // For example, a payload with only mediaDataReference gives bitMask 0x01 and style null.
        return UploadMediaSource(bitMask, mediaDataReference, style)
    }

    override fun serialize(encoder: Encoder, value: UploadMediaSource) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeSerializableElement(descriptor, 0, SubtaskDataReferenceSerializer, value.mediaDataReference)
        // An empty style is omitted, so style "" writes only element 0 unless the format asks for
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.style != "") {
            output.encodeStringElement(descriptor, 1, value.style)
        }

        output.endStructure(descriptor)
    }
}
