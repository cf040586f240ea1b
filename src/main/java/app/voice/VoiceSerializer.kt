/*
 * Converts VoiceInfo to and from a five-element structure of id, name, description and two flags,
 * all required. Decoding accepts fields in any order, sets a bit in a bitmask for each field it
 * sees, and builds the VoiceInfo only when all five are present. Encoding always writes all five
 * in descriptor order. The id goes through VoiceIdSerializer and is held as its string value while
 * decoding.
 */
package app.voice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import app.voice.token.VoiceId
import app.voice.token.VoiceIdSerializer

/**
 * Serializer for [VoiceInfo]; every field is required.
 */
object VoiceSerializer : GeneratedSerializer<VoiceInfo> {

    /**
     * The false flag marks every element required; the index order here is the one both
     * deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceController.Voice", this, 5).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("description", false)
            addElement("selected", false)
            addElement("disablePersonalities", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VoiceIdSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): VoiceInfo {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit n of seen is set when element n is decoded, so a complete input ends with all five
        // low bits set, 0x1F.
        var seen = 0
        var id: String? = null; var name: String? = null; var description: String? = null
        var selected = false; var disablePersonalities = false
        var running = true
        while (running) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> running = false
                0 -> {
                    // The id decoded so far, if any, is passed as the previous value, and the
                    // result is unwrapped to its string.
                    id = composite.decodeSerializableElement(descriptor, 0, VoiceIdSerializer, id?.let { VoiceId(it) })?.value
                    seen = seen or 0x1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    description = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    selected = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    disablePersonalities = composite.decodeBooleanElement(descriptor, 4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All five fields are required.
        if (seen and 0x1F != 0x1F) {
            throwMissingFieldException(seen, 0x1F, descriptor)
        }
        return VoiceInfo(VoiceId(id!!), name!!, description!!, selected, disablePersonalities)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: VoiceInfo) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, VoiceIdSerializer, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.description)
        composite.encodeBooleanElement(descriptor, 3, value.selected)
        composite.encodeBooleanElement(descriptor, 4, value.disablePersonalities)
        composite.endStructure(descriptor)
    }
}
