/*
 * Encodes and decodes CitationCard by element index with kotlinx.serialization. The descriptor,
 * childSerializers, deserialize and serialize all use the same three indices: 0 id, 1 type, 2 url.
 * Decoding records which elements arrived in a bitmask and fails unless both id and url were
 * present. A missing type falls back to "citation_card", and encoding leaves that default out
 * unless the format asks for defaults.
 */
package chat

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CitationCardSerializer : GeneratedSerializer<CitationCard> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "ai.x.grok.chat.GrokChatComponent.CardAttachment.CitationCard",
        generatedSerializer = this,
        elementsCount = 3,
    ).apply {
        addElement("id", isOptional = false)
        // Type is optional because decoding substitutes "citation_card" when it is absent.
        addElement("type", isOptional = true)
        addElement("url", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CardAttachmentId.serializer(),
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): CitationCard {
        val dec = decoder.beginStructure(descriptor)
        // Bit 1 marks id, bit 2 marks type and bit 4 marks url. For example, input with id and url
        // but no type ends with seen = 0b101.
        var seen = 0
        var id: String? = null
        var type: String? = null
        var url: String? = null
        while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The id is read through the CardAttachmentId wrapper and unwrapped to its
                    // string; any earlier value is passed in as the previous value.
                    id = dec.decodeSerializableElement(descriptor, 0, CardAttachmentId.serializer(), id?.let { CardAttachmentId(it) })?.id
                    seen = seen or 1
                }
                1 -> {
                    type = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // An explicit null url still sets bit 4, so "url": null is accepted, while a
                    // missing url fails the check below.
                    url = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), url)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // "id" and "url" are required elements
        if ((seen and 0b101) != 0b101) throwMissingFieldException(seen, 0b101, descriptor)
        // id is non-null here because bit 1 was verified; type defaults when its element never
        // appeared.
        return CitationCard(id = id!!, type = type ?: "citation_card", url = url)
    }

    override fun serialize(encoder: Encoder, value: CitationCard) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, CardAttachmentId.serializer(), CardAttachmentId(value.id))
        // A type equal to "citation_card" is skipped unless the encoder is configured to write
        // default values.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.type != "citation_card") {
            enc.encodeStringElement(descriptor, 1, value.type)
        }
        // Url is always written, as an explicit null when absent, so decoding sees it as present.
        enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.url)
        enc.endStructure(descriptor)
    }
}
