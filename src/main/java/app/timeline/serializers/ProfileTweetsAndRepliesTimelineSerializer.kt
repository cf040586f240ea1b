/*
 * Converts ProfileTweetsAndRepliesTimeline to and from a structure with one required Long element
 * named "value", taken from and given back to the key's value property. serialize writes that Long
 * inside a single beginStructure/endStructure pair. deserialize starts from 0L and a zero mask,
 * updates both for each element index the decoder yields, and stops at -1. It then hands the mask
 * and the Long to the constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileTweetsAndRepliesTimeline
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
object ProfileTweetsAndRepliesTimelineSerializer :
        GeneratedSerializer<ProfileTweetsAndRepliesTimeline> {
    /**
     * false marks "value" as required, and the element count 1 must match the one addElement call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileTweetsAndRepliesTimeline",
			ProfileTweetsAndRepliesTimelineSerializer, 1).apply { addElement("value", false) }

    override fun serialize(encoder: Encoder, timeline: ProfileTweetsAndRepliesTimeline) {
        encoder.beginStructure(ProfileTweetsAndRepliesTimelineSerializer.descriptor).let { composite ->
            composite.encodeLongElement(ProfileTweetsAndRepliesTimelineSerializer.descriptor, 0, timeline.value)
            composite.endStructure(ProfileTweetsAndRepliesTimelineSerializer.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ProfileTweetsAndRepliesTimeline {
        val composite = decoder.beginStructure(ProfileTweetsAndRepliesTimelineSerializer.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair(0L, 0)
        var i = 1
        // The loop exits only on -1; any index but 0 throws UnknownFieldException, and
        // endStructure runs once after the loop.
        while (i != 0) when (val index = composite.decodeElementIndex(ProfileTweetsAndRepliesTimelineSerializer.descriptor))
        {
            // Reading index 0 gives seen = 1. Input without it leaves the starting 0L and 0, and
            // those are what the constructor receives.
            0 -> Pair(composite.decodeLongElement(ProfileTweetsAndRepliesTimelineSerializer.descriptor, 0),
            		seen or (1 shl 0))
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(ProfileTweetsAndRepliesTimelineSerializer.descriptor)
        return ProfileTweetsAndRepliesTimeline(seen, value)
    }

    /**
     * Index 0 must stay the Long serializer to match the element the descriptor declares.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(Long.serializer())
}
