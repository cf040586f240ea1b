/*
 * Maps a CommunityTimelineHome key to and from a structure with one Long element named "value".
 * The decoder loop fills the number and a read mask, then builds the key from both. serialize
 * writes communityTimelineHomeId at index 0, so the serial name "value" and the property name
 * differ.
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

object CommunityTimelineHomeSerializer : GeneratedSerializer<TimelineKey.CommunityTimelineHome> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimelineHome",
        this,
        1
    ).apply {
        addElement("value", false)
    }

    /**
     * Index 0 of this array pairs with the "value" element added to the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.CommunityTimelineHome {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // Starts at 0L rather than null because the field is primitive. A missing element can be
        // told apart only by bit 0 of flags1 staying 0.
        var f0 = 0L
        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE raises UnknownFieldException, so the loop
            // accepts only the one declared element.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = dec.decodeLongElement(descriptor, 0)
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Pairs with the beginStructure call above and runs only after the loop ends on
        // DECODE_DONE, not after an exception.
        dec.endStructure(descriptor)
        return TimelineKey.CommunityTimelineHome(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.CommunityTimelineHome) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeLongElement(descriptor, 0, value.communityTimelineHomeId)
        enc.endStructure(descriptor)
    }

}
