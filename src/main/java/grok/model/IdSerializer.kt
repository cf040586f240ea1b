/*
 * Reads and writes GrokHistoryItemId as a three-element structure of id, conversationId and
 * optional mediaId. conversationId is a plain String on the data class but is written and read
 * through GrokConversationIdSerializer. It is wrapped on encode and unwrapped on decode, so it
 * stays a bare string in the encoded form. deserialize collects elements in any order with a seen
 * mask and requires id and conversationId.
 */
package grok.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object IdSerializer : GeneratedSerializer<GrokHistoryItemId> {

    /**
     * Element order must match childSerializers, the branches in deserialize and the mask bits;
     * only mediaId is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ai.x.grok.model.GrokHistoryItemId", this, 3).apply {
        addElement("id", false)
        addElement("conversationId", false)
        addElement("mediaId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            GrokConversationIdSerializer,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): GrokHistoryItemId {
        val pluginGeneratedSerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)

        var id: String? = null
        var conversationId: GrokConversationId? = null
        var mediaId: String? = null
        // Mask bits: id 1, conversationId 2, mediaId 4.
        var seen = 0
        var decode = true
        while (decode) {
            // -1 stops reading; indices above 2 throw UnknownFieldException.
            when (val index = input.decodeElementIndex(pluginGeneratedSerialDescriptor)) {
                -1 -> decode = false
                0 -> {
                    id = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    conversationId = input.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        1,
                        GrokConversationIdSerializer,
                        conversationId
                    )
                    seen = seen or 2
                }
                2 -> {
                    mediaId = input.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        2,
                        StringSerializer,
                        mediaId
                    )
                    seen = seen or 4
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        input.endStructure(pluginGeneratedSerialDescriptor)

        // id and conversationId are required
        if (3 != (seen and 3)) {
            // Mask 3 covers id and conversationId. For example, input with only id and mediaId
            // gives seen 5; 5 and 3 is 1, so this throws and reports conversationId.
            throwMissingFieldException(seen, 3, pluginGeneratedSerialDescriptor)
        }
        // The !! assertions cannot fail after the mask check. An absent mediaId stays null,
        // matching the data class default.
        return GrokHistoryItemId(id = id!!, conversationId = conversationId!!.id, mediaId = mediaId)
    }

    override fun serialize(encoder: Encoder, value: GrokHistoryItemId) {
        val pluginGeneratedSerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor)

        // id and conversationId are always written; conversationId is wrapped again so its
        // serializer emits the bare string.
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.id)
        output.encodeSerializableElement(
            pluginGeneratedSerialDescriptor,
            1,
            GrokConversationIdSerializer,
            GrokConversationId(value.conversationId)
        )
        // mediaId is omitted when null unless the format encodes defaults. For example, an item
        // with a null mediaId writes only id and conversationId.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || value.mediaId != null) {
            output.encodeNullableSerializableElement(
                pluginGeneratedSerialDescriptor,
                2,
                StringSerializer,
                value.mediaId
            )
        }
        output.endStructure(pluginGeneratedSerialDescriptor)
    }
}
