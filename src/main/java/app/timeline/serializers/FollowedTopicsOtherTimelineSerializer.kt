/*
 * Converts FollowedTopicsOtherTimeline to and from a structure with one required Long element
 * named "value", matching the key's value property. serialize writes that Long inside a single
 * structure. deserialize starts from 0L and a zero mask, reads elements by index until the decoder
 * returns -1, and builds the key from the mask and the Long.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowedTopicsOtherTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FollowedTopicsOtherTimelineSerializer :
        GeneratedSerializer<FollowedTopicsOtherTimeline> {
    /**
     * The count 1 passed to the descriptor must equal the number of addElement calls, and false
     * makes the element required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowedTopicsOtherTimeline",
			FollowedTopicsOtherTimelineSerializer, 1).apply { addElement("value", false) }

    override fun serialize(encoder: Encoder, timeline: FollowedTopicsOtherTimeline) {
        encoder.beginStructure(FollowedTopicsOtherTimelineSerializer.descriptor).let { composite ->
            composite.encodeLongElement(FollowedTopicsOtherTimelineSerializer.descriptor, 0, timeline.value)
            composite.endStructure(FollowedTopicsOtherTimelineSerializer.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FollowedTopicsOtherTimeline {
        val composite = decoder.beginStructure(FollowedTopicsOtherTimelineSerializer.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair(0L, 0)
        var i = 1
        // The loop body is the whole when-let expression; endStructure after the semicolon runs
        // once, when i turns 0.
        while (i != 0) when (val index = composite.decodeElementIndex(FollowedTopicsOtherTimelineSerializer.descriptor))
        {
            // Reading index 0 gives seen = 0 or 1 = 1. An absent element leaves value at 0L and
            // seen at 0, so a real 0 and a missing one differ only in the mask.
            0 -> Pair(composite.decodeLongElement(FollowedTopicsOtherTimelineSerializer.descriptor, 0),
            		seen or (1 shl 0))
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(FollowedTopicsOtherTimelineSerializer.descriptor)
        // The mask comes first in the constructor call, then the Long.
        return FollowedTopicsOtherTimeline(seen, value)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(Long.serializer())
}
