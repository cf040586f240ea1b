/*
 * Converts a CommunityDiscoveryTimeline key to and from a structure with one required Long element
 * named "value", which carries the key's communityDiscoveryTimelineId. The descriptor declares
 * that single element. serialize writes it inside one beginStructure/endStructure pair.
 * deserialize reads elements by index until the decoder reports the end, then builds the key from
 * the bit mask and the Long. childSerializers lists the element serializers in index order.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityDiscoveryTimeline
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
object CommunityDiscoveryTimelineSerializer :
        GeneratedSerializer<CommunityDiscoveryTimeline> {
    /**
     * The count of 1 must match the single addElement call, and false marks "value" as required;
     * serialize and deserialize both address it as index 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityDiscoveryTimeline",
			CommunityDiscoveryTimelineSerializer, 1).apply { addElement("value", false) }

    override fun serialize(encoder: Encoder, timeline: CommunityDiscoveryTimeline) {
        encoder.beginStructure(CommunityDiscoveryTimelineSerializer.descriptor).let { composite ->
            composite.encodeLongElement(CommunityDiscoveryTimelineSerializer.descriptor, 0,
            		timeline.communityDiscoveryTimelineId)
            composite.endStructure(CommunityDiscoveryTimelineSerializer.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CommunityDiscoveryTimeline {
        val composite = decoder.beginStructure(CommunityDiscoveryTimelineSerializer.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair(0L, 0)
        // i is the loop flag and is cleared only when decodeElementIndex returns -1, the library's
        // end-of-structure marker; endStructure after the semicolon runs once, outside the loop.
        var i = 1
        while (i != 0) when (val index = composite.decodeElementIndex(CommunityDiscoveryTimelineSerializer.descriptor))
        {
            // Reading index 0 sets bit 0, so seen becomes 1. If the input lacks the element, value
            // stays 0L and seen stays 0. A repeated element overwrites value with the later one.
            0 -> Pair(composite.decodeLongElement(CommunityDiscoveryTimelineSerializer.descriptor, 0),
            		seen or (1 shl 0))
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(CommunityDiscoveryTimelineSerializer.descriptor)
        // The mask is passed as the first constructor argument, ahead of the decoded Long.
        return CommunityDiscoveryTimeline(seen, value)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(Long.serializer())
}
