/*
 * Converts a Conversation2 page to and from any kotlinx.serialization format as a structure with
 * three fields. The descriptor names the fields and marks which may be left out. deserialize reads
 * fields in whatever order the decoder yields them and records which ones arrived in a bit mask.
 * serialize always writes the id, and writes the two strings only when they are set or when the
 * format asks for defaults.
 */
package app.grok.ui3

import grok.model.ConversationId
import grok.model.ConversationIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GrokHomeConversationPageSerializer : GeneratedSerializer<Conversation2> {
    /**
     * Renaming an element changes the key that formats write, so data encoded under the old name
     * no longer fills that field. Only element 0 is marked as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.home.GrokHomePagerComponent.Page.Conversation", this, 3).apply {
            addElement("initialConversationId", false)
            addElement("initialConversationModelId", true)
            addElement("initialConversationQuery", true)
        }

    /**
     * All three are nullable and listed in descriptor order, so each element accepts an explicit
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ConversationIdSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): Conversation2 {
        val decoder2 = decoder.beginStructure(this.descriptor)
        var id: ConversationId? = null
        var modelId: String? = null
        var queryId: String? = null
        // Bit mask of the elements read from the input
        var seen = 0
        var z = true
        while (z) {
            val decodeElementIndex = decoder2.decodeElementIndex(this.descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                // A repeated key is decoded again with the earlier value passed in, and the mask
                // bit is simply set again.
                id = decoder2.decodeNullableSerializableElement(this.descriptor, 0, ConversationIdSerializer, id)
                seen = seen or 1
            } else if (decodeElementIndex == 1) {
                modelId = decoder2.decodeNullableSerializableElement(this.descriptor, 1, String.serializer(), modelId)
                seen = seen or 2
            } else if (decodeElementIndex != 2) {
                // Any other index, such as one a format reports for an unrecognised key, fails the
                // whole decode.
                throw UnknownFieldException(decodeElementIndex)
            } else {
                queryId = decoder2.decodeNullableSerializableElement(this.descriptor, 2, String.serializer(), queryId)
                seen = seen or 4
            }
        }
        decoder2.endStructure(this.descriptor)
        // Example: input holding only the id and the query gives seen = 1 or 4 = 5, and modelId
        // stays null.
        return Conversation2(id, seen, modelId, queryId)
    }

    override fun serialize(encoder: Encoder, value: Conversation2) {
        val encoder2 = encoder.beginStructure(descriptor)
        encoder2.encodeNullableSerializableElement(descriptor, 0, ConversationIdSerializer, value.initialConversationId)
        // With a format that skips defaults, a null model id is left out entirely instead of being
        // written as null.
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.initialConversationModelId != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.initialConversationModelId)
        }
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.initialConversationQuery != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.initialConversationQuery)
        }
        encoder2.endStructure(descriptor)
    }
}
