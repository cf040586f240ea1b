/*
 * Maps a RankedCommunityTimelineHomeForModerator key to and from a one-element structure whose
 * "value" is a RankedTimelineQuery, handled by RankedTimelineQuerySerializer. Decoding reads
 * element indexes until the decoder reports done, stores the query and sets bit 0 of a mask. It
 * then calls the key's constructor with both. Encoding writes the key's query property at index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.RankedTimelineQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RankedCommunityTimelineHomeForModeratorSerializer :
    GeneratedSerializer<TimelineKey.RankedCommunityTimelineHomeForModerator> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedCommunityTimelineHomeForModerator",
        this,
        1
    ).apply {
        addElement("value", false)
    }

    /**
     * The single entry serves element 0 and must be the same serializer that the decode and encode
     * calls use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RankedTimelineQuerySerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.RankedCommunityTimelineHomeForModerator {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // A missing "value" leaves f0 null and flags1 at 0, while a present one sets flags1 to 1.
        var f0: RankedTimelineQuery? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The earlier f0 is given as the previous value, so a duplicate element
                    // replaces f0 with whatever the serializer returns for it.
                    f0 =
                        dec.decodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer, f0)
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return TimelineKey.RankedCommunityTimelineHomeForModerator(flags1, f0)
    }

    override fun serialize(
        encoder: Encoder,
        value: TimelineKey.RankedCommunityTimelineHomeForModerator
    ) {
        val enc = encoder.beginStructure(descriptor)
        // The property is named query while the serial element is "value", so renaming one does
        // not rename the other.
        enc.encodeSerializableElement(descriptor, 0, RankedTimelineQuerySerializer, value.query)
        enc.endStructure(descriptor)
    }
}
