/*
 * Maps a CommerceShopTimeline key to and from a one-element structure: serialize writes the key's
 * timelineId as the Long element "value" at index 0, and deserialize reads that element back and
 * rebuilds the key. Both methods go through descriptor, so its single element, index 0 in each
 * method and the single LongSerializer in childSerializers have to stay in step. deserialize also
 * hands the constructor a bit mask of which elements it saw.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommerceShopTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CommerceShopTimelineSerializer : GeneratedSerializer<CommerceShopTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): CommerceShopTimeline {
        var bitField = 0
        var fieldValue0 = 0L
        val beginStructure = decoder.beginStructure(descriptor)
        beginLoop@ while (true) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@beginLoop
                0 -> {
                    // Bit 0 stands for element 0. Plain assignment is enough because there is no
                    // second element whose bit could be lost.
                    bitField = 0x00000001
                    fieldValue0 = beginStructure.decodeLongElement(descriptor, 0)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return CommerceShopTimeline(bitField, fieldValue0)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommerceShopTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: CommerceShopTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeLongElement(descriptor, 0, value.timelineId)
        beginStructure.endStructure(descriptor)
    }
}
