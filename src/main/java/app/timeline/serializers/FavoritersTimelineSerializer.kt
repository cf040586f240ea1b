/*
 * Serializes a FavoritersTimeline key as a structure with a single Long element called "value",
 * written from the key's value property, and deserializes it back. deserialize starts from mask 0
 * and 0L, so input with no element 0 yields a key built from those defaults, while an index other
 * than 0 throws UnknownFieldException. Both methods pass descriptor to the encoder or decoder,
 * which is what ties the element name to index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FavoritersTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FavoritersTimelineSerializer : GeneratedSerializer<FavoritersTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): FavoritersTimeline {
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
        beginStructure.endStructure(descriptor)
        return FavoritersTimeline(bitField, fieldValue0)
    }

    /**
     * Holds the serial name, this serializer and an element count of 1. The element is added as
     * non-optional, so the descriptor reports it as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FavoritersTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: FavoritersTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeLongElement(descriptor, 0, value.value)
        beginStructure.endStructure(descriptor)
    }
}
