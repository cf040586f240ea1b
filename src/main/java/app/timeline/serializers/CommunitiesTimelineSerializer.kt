/*
 * Reads and writes a CommunitiesTimeline key as a structure holding one Long element named
 * "value", taken from the key's timelineId when writing. Decoding loops over the element indices
 * the decoder reports and keeps the last Long seen for index 0. It records that index in a bit
 * mask, then passes the mask and the Long to the key's constructor; encoding writes just that one
 * element. The descriptor is shared by both directions and fixes the encoded name and element
 * order.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunitiesTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CommunitiesTimelineSerializer : GeneratedSerializer<CommunitiesTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): CommunitiesTimeline {
        var bitField = 0
        var fieldValue0 = 0L
        val beginStructure = decoder.beginStructure(descriptor)
        beginLoop@ while (true) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@beginLoop
                0 -> {
                    bitField = 0x00000001
                    fieldValue0 = beginStructure.decodeLongElement(descriptor, 0)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // This runs only after DECODE_DONE, so the decoder can finish the structure it opened. An
        // exception thrown inside the loop skips it.
        beginStructure.endStructure(descriptor)
        return CommunitiesTimeline(bitField, fieldValue0)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunitiesTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: CommunitiesTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeLongElement(descriptor, 0, value.timelineId)
        beginStructure.endStructure(descriptor)
    }
}
