/*
 * Serializes a TimelineKey.ForYouExploreMixerTimeline as a structure with one required element
 * named "value". Its content is a Void handled by VoidSerializer and stored in the key's
 * placeholder property. Unlike the primitive keys, the element goes through
 * encodeSerializableElement and decodeSerializableElement, which hand the nested work to
 * VoidSerializer. The descriptor's single index 0 ties the element name to those calls in both
 * directions.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ForYouExploreMixerTimelineSerializer : GeneratedSerializer<TimelineKey.ForYouExploreMixerTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ForYouExploreMixerTimeline", this, 1).apply {
            // Required element, so even this placeholder must be present in the input.
            addElement("value", false)
        }

    /**
     * VoidSerializer is listed as the serializer for element 0, and the decode and encode calls
     * below use the same serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.ForYouExploreMixerTimeline {
        // Null here means index 0 has not been decoded.
        var `value`: Void? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                // Passes the current `value` as the previous value. That is null on the first
                // read, and an earlier result if the element repeats.
                0 -> `value` = compositeDecoder.decodeSerializableElement(descriptor, 0, VoidSerializer, `value`)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // A missing element throws, naming "value" and this descriptor's serial name.
        return TimelineKey.ForYouExploreMixerTimeline(
            placeholder = `value` ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.ForYouExploreMixerTimeline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes placeholder through VoidSerializer at index 0 inside the open structure.
        compositeEncoder.encodeSerializableElement(descriptor, 0, VoidSerializer, `value`.placeholder)
        compositeEncoder.endStructure(descriptor)
    }
}
