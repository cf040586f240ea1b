/*
 * Maps a RankedCommunitiesTimeline key to and from a structure with a single required Long element
 * named "value". The descriptor declares that element at index 0, childSerializers returns
 * LongSerializer for it, and deserialize and serialize work only on that index, opening and
 * closing the structure around it.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor and primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedCommunitiesTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RankedCommunitiesTimelineSerializer : GeneratedSerializer<RankedCommunitiesTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedCommunitiesTimeline", this, 1).also {
            // Required element: the descriptor marks it not optional, so it carries no default for
            // formats to omit.
            it.addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): RankedCommunitiesTimeline {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Holds 0L until element 0 is read; if the input ends first, the key receives 0 and seen
        // stays 0.
        var userId: Long = 0L
        // bit mask of the elements read
        var seen = 0
        do {
            index = compositeDecoder.decodeElementIndex(descriptor)
            // Only index 0 is handled; any other index the format reports ends decoding with
            // UnknownFieldException.
            when (index) {
                0 -> {
                    userId = compositeDecoder.decodeLongElement(descriptor, 0)
                    // A duplicate element 0 overwrites userId again and leaves seen at 1.
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        compositeDecoder.endStructure(descriptor)
        // The key is built only after endStructure has closed the structure.
        return RankedCommunitiesTimeline(seen, userId)
    }

    override fun serialize(encoder: Encoder, value: RankedCommunitiesTimeline) {
        val descriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // Encoded every time, since there is no default check on this element.
        compositeOutput.encodeLongElement(descriptor, 0, value.userId)
        compositeOutput.endStructure(descriptor)
    }
}
