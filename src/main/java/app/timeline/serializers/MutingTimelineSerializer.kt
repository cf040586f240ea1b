/*
 * Turns a TimelineKey.MutingTimeline into a structure with one required element named "value" and
 * back. That element holds the key's placeholder, a Void processed by VoidSerializer. Decoding
 * loops over the indexes the decoder reports and hands index 0 to VoidSerializer. It stops at
 * DECODE_DONE and throws for unknown indexes or a missing element. Encoding writes only that
 * element, so both directions depend on the same descriptor index.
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

object MutingTimelineSerializer : GeneratedSerializer<TimelineKey.MutingTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.MutingTimeline", this, 1).apply {
            // Non-optional, so input without "value" cannot produce a MutingTimeline.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.MutingTimeline {
        // Null signals that the element has not been read yet.
        var `value`: Void? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                // Gives VoidSerializer the earlier result as the previous value, null the first
                // time, so repeated occurrences pass through it again.
                0 -> `value` = compositeDecoder.decodeSerializableElement(descriptor, 0, VoidSerializer, `value`)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must pair with beginStructure after the loop ends.
        compositeDecoder.endStructure(descriptor)

        // Throws MissingFieldException using the serial name "value" instead of the property name
        // placeholder.
        return TimelineKey.MutingTimeline(
            placeholder = `value` ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.MutingTimeline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The placeholder goes out through the same VoidSerializer that decoding uses, keeping the
        // two directions symmetric.
        compositeEncoder.encodeSerializableElement(descriptor, 0, VoidSerializer, `value`.placeholder)
        compositeEncoder.endStructure(descriptor)
    }
}
