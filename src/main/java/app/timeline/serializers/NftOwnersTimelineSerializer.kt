/*
 * Encodes and decodes a TimelineKey.NftOwnersTimeline as a structure with one required String
 * element named "value", taken from the key's value property. serialize writes the String at index
 * 0. deserialize reads indexes until DECODE_DONE, keeps the String and throws for unknown indexes
 * or when the element never appears. Both sides share one descriptor whose single element sits at
 * index 0.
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

object NftOwnersTimelineSerializer : GeneratedSerializer<TimelineKey.NftOwnersTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NftOwnersTimeline", this, 1).apply {
            // Mandatory element: absence is reported, never defaulted.
            addElement("value", false)
        }

    /**
     * One String serializer, matching decodeStringElement and encodeStringElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.NftOwnersTimeline {
        // Remains null until index 0 is read.
        var `value`: String? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                // An empty string is kept as a real value here, because only null counts as
                // missing after the loop.
                0 -> `value` = compositeDecoder.decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Called once, after DECODE_DONE, to close the structure from beginStructure.
        compositeDecoder.endStructure(descriptor)

        // Missing "value" raises MissingFieldException with this descriptor's serial name.
        return TimelineKey.NftOwnersTimeline(
            value = `value` ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.NftOwnersTimeline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, `value`.value)
        compositeEncoder.endStructure(descriptor)
    }
}
