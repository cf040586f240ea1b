/*
 * Converts the TimelineKey.CommunityFilteredTimeline key, imported as
 * CommunityFilteredTimelineKey, to and from a structure with one required element, "value". That
 * element nests the separate CommunityFilteredTimeline type held in the key's filter property. The
 * nested object is written and read through CommunityFilteredTimelineSerializer, so this
 * serializer only adds the outer structure around it. deserialize loops over element indices until
 * the end marker, then passes the bit mask and the nested value to the key's constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityFilteredTimeline as CommunityFilteredTimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CommunityFilteredTimelineSerializer2 :
        GeneratedSerializer<CommunityFilteredTimelineKey> {
    /**
     * Declares one element at index 0, marked required by false; childSerializers must list its
     * serializer at the same index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityFilteredTimeline",
			CommunityFilteredTimelineSerializer2, 1).apply { addElement("value", false) }

    override fun serialize(encoder: Encoder, timeline: CommunityFilteredTimelineKey) {
        encoder.beginStructure(CommunityFilteredTimelineSerializer2.descriptor).let { composite ->
            composite.encodeSerializableElement(CommunityFilteredTimelineSerializer2.descriptor, 0,
                    CommunityFilteredTimelineSerializer, timeline.filter)
            composite.endStructure(CommunityFilteredTimelineSerializer2.descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CommunityFilteredTimelineKey {
        val composite = decoder.beginStructure(CommunityFilteredTimelineSerializer2.descriptor)
        // seen is a bit mask of the fields that were read
        var (value, seen) = Pair<CommunityFilteredTimeline?, Int>(null, 0)
        var i = 1
        // Only -1 ends the loop; any other index but 0 throws UnknownFieldException before
        // endStructure is reached.
        while (i != 0) when (val index = composite.decodeElementIndex(CommunityFilteredTimelineSerializer2.descriptor))
        {
            0 ->
			{
                // The current value is passed as the previous value to the decoder, which matters
                // when element 0 appears more than once; setting bit 0 makes seen 1.
                val (decodedValue, newSeen) = Pair(composite.decodeSerializableElement(CommunityFilteredTimelineSerializer2.descriptor, 0,
                		CommunityFilteredTimelineSerializer, value),
                		seen or (1 shl 0))
                Pair(decodedValue, newSeen)
            }
            -1 -> { i = 0; Pair(value, seen) }
            else -> throw UnknownFieldException(index)
        }.let{(newValue, newSeen) -> value = newValue; seen = newSeen};composite.endStructure(CommunityFilteredTimelineSerializer2.descriptor)
        // value starts as null, so a structure without element 0 reaches this call with a null
        // filter and seen still 0.
        return CommunityFilteredTimelineKey(seen, value)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(CommunityFilteredTimelineSerializer)
}
