/*
 * Encodes and decodes TimelineKey.TopicsPickerTimeline as a structure with one element, value,
 * holding a TopicId. Decoding reads elements until the decoder signals the end, then builds the
 * key from the value and a presence mask. Encoding writes the same element at index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TopicsPickerTimelineKeySerializer : GeneratedSerializer<TimelineKey.TopicsPickerTimeline> {
    /**
     * The descriptor lists one required element, value, at index 0. Both the read loop and the
     * writer rely on that index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TopicsPickerTimeline", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TopicIdSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.TopicsPickerTimeline {
        val composite = decoder.beginStructure(this.descriptor)
        var value: TopicId? = null
        var decoding = true
        // seen gains bit 1 when index 0 is decoded. If value is absent, the key receives seen 0
        // and a null TopicId.
        var seen = 0
        while (decoding) {
            // Index -1 ends decoding. Any index other than 0 throws UnknownFieldException.
            val index = composite.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // TopicIdSerializer decodes the element. Passing value as the prior result
                    // means a second occurrence of the key is decoded with the first in hand.
                    value = composite.decodeSerializableElement(this.descriptor, 0, TopicIdSerializer, value)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(this.descriptor)
        return TimelineKey.TopicsPickerTimeline(seen, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.TopicsPickerTimeline) {
        val composite = encoder.beginStructure(this.descriptor)
        // The value property goes out through TopicIdSerializer, the same serializer used to read
        // it back.
        composite.encodeSerializableElement(this.descriptor, 0, TopicIdSerializer, value.value)
        composite.endStructure(this.descriptor)
    }
}
