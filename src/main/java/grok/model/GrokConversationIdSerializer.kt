/*
 * Serializes GrokConversationId as its bare string through an inline descriptor rather than as an
 * object with an id field, so in JSON an id of abc appears as "abc".
 */
package grok.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

public object GrokConversationIdSerializer : GeneratedSerializer<GrokConversationId> {

    override val descriptor: SerialDescriptor = InlineClassDescriptor("ai.x.grok.model.GrokConversationId", this).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): GrokConversationId {
        // decodeInline takes this descriptor so the format reads the wrapped string directly; the
        // string is then wrapped back unchanged.
        val string: String = decoder.decodeInline(descriptor).decodeString()

        return GrokConversationId(string)
    }

    override fun serialize(encoder: Encoder, value: GrokConversationId) {
        val id = value.id

        val inlineEncoder: Encoder = encoder.encodeInline(descriptor)
        inlineEncoder.encodeString(id)
    }
}
