/*
 * Serializes UnknownPreset with kotlinx.serialization as a structure of two string elements, title
 * and description, under a fixed serial name. Both directions use the same descriptor, so element
 * indices 0 and 1 always mean title and description. Decoding reads elements in any order and
 * records each one it sees in a bit mask. It fails when an element is missing or an unknown index
 * appears.
 */
package app.customize

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UnknownPresetSerializer : GeneratedSerializer<UnknownPreset> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.grok.history.settings.customize.GrokCustomizationPresetType.Unknown",
            UnknownPresetSerializer,
            2,
        ).apply {
            // Both elements are required, which matches the seenMask check in deserialize.
            addElement("title", isOptional = false)
            addElement("description", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): UnknownPreset {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit 0x1 marks title and bit 0x2 marks description, so 3 means both were read; input with
        // only a title leaves the mask at 1.
        var seenMask = 0
        var title: String? = null
        var description: String? = null
        var index: Int
        // Reads until the decoder reports DECODE_DONE; a repeated element overwrites the earlier
        // value.
        loop@ while (true) {
            index = composite.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    title = composite.decodeStringElement(desc, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    description = composite.decodeStringElement(desc, 1)
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // A mask of 1, 2 or 0 is reported against the expected mask 3, which names the missing
        // fields.
        if (seenMask != 3) {
            throwMissingFieldException(seenMask, 3, desc)
        }
        // Both values are non-null here, because the mask check proves each was assigned.
        return UnknownPreset(title!!, description!!)
    }

    override fun serialize(encoder: Encoder, value: UnknownPreset) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.title)
        composite.encodeStringElement(desc, 1, value.description)
        composite.endStructure(desc)
    }
}
