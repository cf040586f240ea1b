/*
 * Converts TimelineKey.FollowSearchTimeline to and from a structure with one required element,
 * "value", whose content is a UserSearchQuery handled by UserSearchQuerySerializer. deserialize
 * hands that element to the nested serializer and records it in bit 0 of seen1. serialize writes
 * it unconditionally through the same serializer.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.UserSearchQuery
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object FollowSearchTimelineSerializer : GeneratedSerializer<TimelineKey.FollowSearchTimeline> {
    /**
     * Inside the object, this refers to FollowSearchTimelineSerializer itself. The count 1 matches
     * the single addElement call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowSearchTimeline", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(UserSearchQuerySerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.FollowSearchTimeline {
        var seen1 = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // This stays null, and bit 0 stays clear, when the input has no "value" key. Both are
        // passed to the constructor as they are.
        var value: UserSearchQuery? = null
        loop@ while (true) {
            val x = decoder.decodeElementIndex(descriptor)
            when (x) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value read so far is passed as the previous value. A repeated "value"
                    // key therefore decodes again with the earlier result offered, and the
                    // returned result replaces it.
                    value = decoder.decodeSerializableElement(descriptor, 0, UserSearchQuerySerializer, value)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(x)
            }
        }
        decoder.endStructure(descriptor)
        return TimelineKey.FollowSearchTimeline(seen1, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.FollowSearchTimeline) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, UserSearchQuerySerializer, value.value)
        encoder.endStructure(descriptor)
    }
}
