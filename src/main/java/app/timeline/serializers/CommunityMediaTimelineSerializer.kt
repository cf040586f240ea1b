/*
 * Maps a TimelineKey.CommunityMediaTimeline to a structure holding one required Long element named
 * "value" and back again; on the wire the id property carries that name. The descriptor fixes the
 * element at index 0, and both serialize and deserialize refer to that index. Decoding loops over
 * the indexes the decoder reports, keeps the Long it finds and rejects any other element. It
 * throws if the Long never arrived.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CommunityMediaTimelineSerializer : GeneratedSerializer<TimelineKey.CommunityMediaTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityMediaTimeline", this, 1).apply {
            // Required element: an absent "value" is an error, not a default.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.CommunityMediaTimeline {
        // Stays null until index 0 is decoded, which is how a missing element is detected after
        // the loop.
        var communityMediaTimelineId: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                // If the input repeats the element, each read overwrites the last one, so the
                // final occurrence wins.
                0 -> communityMediaTimelineId = compositeDecoder.decodeLongElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must follow the loop's exit on DECODE_DONE, closing exactly the structure
        // that beginStructure opened.
        compositeDecoder.endStructure(descriptor)

        // The error reports "value", the serial name of the element, even though the constructor
        // parameter is communityMediaTimelineId.
        return TimelineKey.CommunityMediaTimeline(
            communityMediaTimelineId = communityMediaTimelineId ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.CommunityMediaTimeline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, `value`.communityMediaTimelineId)
        compositeEncoder.endStructure(descriptor)
    }
}
