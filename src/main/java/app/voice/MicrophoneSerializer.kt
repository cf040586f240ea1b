/*
 * Reads and writes MicrophonePermissionState as a structure holding one required Boolean,
 * isPermanentlyDenied, at element index 0. Decoding loops over element indices until DECODE_DONE
 * and checks a bitmask of seen elements. RationaleSerializerProvider registers this object as the
 * serializer for the Microphone subclass.
 */
package app.voice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MicrophoneSerializer : GeneratedSerializer<MicrophonePermissionState> {
    /**
     * In the sealed hierarchy this serial name is the type discriminator in encoded data, so
     * changing it stops earlier output from decoding.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.x.grok.voice.GrokVoiceComponent.VoiceModePermissionRationale.Microphone") {
            element("isPermanentlyDenied", Boolean.serializer().descriptor)
        }

    /**
     * Holds one entry per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): MicrophonePermissionState {
        val cd = decoder.beginStructure(descriptor)
        var goon = true
        // Bitmask of decoded elements; bit 0 is set once isPermanentlyDenied has been read.
        var index = 0
        var b = false
        while (goon) {
            when (val i = cd.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> goon = false
                0 -> {
                    b = cd.decodeBooleanElement(descriptor, 0)
                    index = index or 1
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        cd.endStructure(descriptor)
        // isPermanentlyDenied is a required field
        if (index and 1 == 0) {
            throw MissingFieldException("isPermanentlyDenied", descriptor.serialName)
        }
        // In JSON, input {} leaves index at 0 and throws. {"isPermanentlyDenied":true} sets index
        // to 1 and returns MicrophonePermissionState(true).
        return MicrophonePermissionState(b)
    }

    override fun serialize(encoder: Encoder, value: MicrophonePermissionState) {
        val cd = encoder.beginStructure(descriptor)
        cd.encodeBooleanElement(descriptor, 0, value.permanentlyDenied)
        cd.endStructure(descriptor)
    }
}
