/*
 * Converts an AllSubscribedListsTimeline key to and from a kotlinx.serialization format as a
 * structure with one required Long element named "value". The descriptor fixes that element at
 * index 0, childSerializers supplies LongSerializer for the same index, and deserialize and
 * serialize each open the structure, handle element 0 and close it again.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor and primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.AllSubscribedListsTimeline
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

object AllSubscribedListsTimelineSerializer : GeneratedSerializer<AllSubscribedListsTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.AllSubscribedListsTimeline", this, 1).also {
            // Index 0 must match the LongSerializer at position 0 in childSerializers and the
            // index used by the decode and encode calls below.
            it.addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): AllSubscribedListsTimeline {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Stays 0L when the input has no element 0, so an empty structure gives a value of 0 with
        // seen still 0.
        var timelineId: Long = 0L
        // bit mask of the elements read
        var seen = 0
        do {
            // Formats may report elements in any order, so the loop keeps asking until
            // DECODE_DONE; any index other than 0 raises UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // A second element 0 in the input overwrites the first, so the last value read
                    // wins.
                    timelineId = compositeDecoder.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        compositeDecoder.endStructure(descriptor)
        // The seen mask is passed first, followed by the decoded Long.
        return AllSubscribedListsTimeline(seen, timelineId)
    }

    override fun serialize(encoder: Encoder, value: AllSubscribedListsTimeline) {
        val descriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeOutput.encodeLongElement(descriptor, 0, value.timelineId)
        compositeOutput.endStructure(descriptor)
    }
}
