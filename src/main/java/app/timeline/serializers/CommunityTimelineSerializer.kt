/*
 * Reads and writes a community timeline key as a structure with one required Long element named
 * "value". Deserializing loops over element indices until the decoder reports it is done. It
 * records the elements it has seen in a bit mask, then passes the mask and the value to the key's
 * constructor. Serializing writes the id as element 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for TimelineKey.CommunityTimeline, whose "value" element is a Long (as CommunityTimelineHomeSerializer).
 */
object CommunityTimelineSerializer : GeneratedSerializer<TimelineKey.CommunityTimeline> {
    /**
     * Declares exactly one element, at index 0 and not optional; the encoder and decoder both
     * address it by that index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimeline",
        this,
        1
    ).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.CommunityTimeline {
        val dec = decoder.beginStructure(descriptor)
        var flags1 = 0
        var f0 = 0L
        loop@ while (true) {
            // Any index other than 0 refers to a field the descriptor does not declare, and it
            // fails with UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = dec.decodeLongElement(descriptor, 0)
                    // Bit 0 marks that the value was read. If the input has no value element, the
                    // mask stays 0 and f0 stays 0L, and both are passed on as they are.
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return TimelineKey.CommunityTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.CommunityTimeline) {
        val enc = encoder.beginStructure(descriptor)
        // Only communityTimelineId is written, as the Long at index 0.
        enc.encodeLongElement(descriptor, 0, value.communityTimelineId)
        enc.endStructure(descriptor)
    }
}
