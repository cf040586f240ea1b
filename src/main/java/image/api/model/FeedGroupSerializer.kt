/*
 * Encodes and decodes FeedGroup by hand, as three indexed elements: id, a nullable prompt and the
 * list of items. Decoding fills the fields in whatever order the decoder gives them and records
 * each one in a bitmask. It then requires all three before it builds the group.
 */
package image.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Writes a feed group as its id, its prompt (or null) and its items, all three required. */
object FeedGroupSerializer : GeneratedSerializer<FeedGroup> {
    /**
     * Marks all three elements as not optional, so each must be present when decoding, the prompt
     * included.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.image.api.model.FeedGroup", this, 3).apply {
            addElement("id", false)
            addElement("prompt", false)
            addElement("items", false)
        }

    /**
     * Built once and reused for both directions.
     */
    private val itemsSerializer = ListSerializer(FeedItemSerializer)

    /**
     * The order must match the element indices 0, 1 and 2 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(FeedGroupIdSerializer, PromptSerializer.nullable, itemsSerializer)

    override fun deserialize(decoder: Decoder): FeedGroup {
        val composite = decoder.beginStructure(descriptor)
        // Bit 1 marks the id, bit 2 the prompt and bit 4 the items.
        var seen = 0
        var id: FeedGroupId? = null
        var prompt: Prompt? = null
        var items: List<FeedItem>? = null
        while (true) {
            // Indices can arrive in any order. An index past 2 throws.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = composite.decodeSerializableElement(descriptor, 0, FeedGroupIdSerializer, id)
                    seen = seen or 1
                }
                1 -> {
                    prompt = composite.decodeNullableSerializableElement(descriptor, 1, PromptSerializer, prompt)
                    seen = seen or 2
                }
                2 -> {
                    items = composite.decodeSerializableElement(descriptor, 2, itemsSerializer, items)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The prompt needs an explicit null to count. For example, seen = 5 (id and items, no
        // prompt) gives 5 and 7 = 5, which is not 7, so the missing prompt is reported.
        if (seen and 7 != 7) throwMissingFieldException(seen, 7, descriptor)
        // Once the mask check passes, id and items have both been decoded.
        return FeedGroup(id!!, prompt, items!!)
    }

    /**
     * Writes every element in index order, and writes a null prompt as an explicit null.
     */
    override fun serialize(encoder: Encoder, value: FeedGroup) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, FeedGroupIdSerializer, value.id)
        composite.encodeNullableSerializableElement(descriptor, 1, PromptSerializer, value.prompt)
        composite.encodeSerializableElement(descriptor, 2, itemsSerializer, value.items)
        composite.endStructure(descriptor)
    }
}
