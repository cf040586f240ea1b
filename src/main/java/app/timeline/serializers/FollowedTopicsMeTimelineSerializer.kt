/*
 * Converts FollowedTopicsMeTimeline to and from a structure with one required element, "value", of
 * the Void type, and delegates that element to VoidSerializer in both directions. serialize wraps
 * the single element in a beginStructure/endStructure pair. deserialize loops over indices from
 * the decoder and keeps the decoded Void and a bit mask. Once the decoder reports the end, it
 * passes both to the constructor. childSerializers gives VoidSerializer at index 0 to match the
 * descriptor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowedTopicsMeTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FollowedTopicsMeTimelineSerializer :
        GeneratedSerializer<FollowedTopicsMeTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowedTopicsMeTimeline",
			FollowedTopicsMeTimelineSerializer, 1).apply { addElement("value", false) }

    override fun serialize(encoder: Encoder, timeline: FollowedTopicsMeTimeline) {
        encoder.beginStructure(FollowedTopicsMeTimelineSerializer.descriptor).let { composite ->
            composite.encodeSerializableElement(FollowedTopicsMeTimelineSerializer.descriptor, 0, VoidSerializer,
                    	timeline.value)
            composite.endStructure(FollowedTopicsMeTimelineSerializer.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FollowedTopicsMeTimeline {
        val composite = decoder.beginStructure(FollowedTopicsMeTimelineSerializer.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair<Void?, Int>(null, 0)
        var i = 1
        // -1 is the decoder's done marker and the only way out of the loop; any index other than 0
        // throws.
        while (i != 0) when (val index = composite.decodeElementIndex(FollowedTopicsMeTimelineSerializer.descriptor))
        {
            // The earlier value is handed in as the previous value, and reading the element turns
            // seen from 0 into 1.
            0 -> Pair(composite.decodeSerializableElement(FollowedTopicsMeTimelineSerializer.descriptor, 0, VoidSerializer, value),
            		seen or (1 shl 0))
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(FollowedTopicsMeTimelineSerializer.descriptor)
        // value is a Void? that starts as null, so input lacking element 0 arrives here as null
        // with seen 0.
        return FollowedTopicsMeTimeline(seen, value)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(VoidSerializer)
}
