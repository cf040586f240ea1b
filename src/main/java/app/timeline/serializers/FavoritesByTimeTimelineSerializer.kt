/*
 * Converts FavoritesByTimeTimeline keys for kotlinx.serialization formats as a one-element
 * structure whose Long element "value" carries the key's value property. The encoding and decoding
 * paths mirror each other: open a structure with descriptor, handle element 0 as a Long, then
 * close the structure. Decoding also builds a presence mask and passes it to the key's
 * constructor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FavoritesByTimeTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FavoritesByTimeTimelineSerializer : GeneratedSerializer<FavoritesByTimeTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): FavoritesByTimeTimeline {
        var bitField = 0
        var fieldValue0 = 0L
        val beginStructure = decoder.beginStructure(descriptor)
        beginLoop@ while (true) {
            // With the Json format, input {"value": 7} yields index 0 and then DECODE_DONE, so the
            // key is built from mask 1 and 7L. Input {} ends the loop at once, leaving mask 0 and
            // 0L.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@beginLoop
                0 -> {
                    bitField = 0x00000001
                    fieldValue0 = beginStructure.decodeLongElement(descriptor, 0)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return FavoritesByTimeTimeline(bitField, fieldValue0)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FavoritesByTimeTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: FavoritesByTimeTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        // The property named value is written under the element name "value" taken from
        // descriptor, not under the Kotlin property name.
        beginStructure.encodeLongElement(descriptor, 0, value.value)
        beginStructure.endStructure(descriptor)
    }
}
