/*
 * Converts a TimelineKey.ProfileWithRepliesTimelineV2 to a structure with one required Long
 * element and back. On the wire the element is named "value", but it carries the key's userId
 * property. serialize writes userId at index 0. deserialize collects index 0 across the decoder's
 * reported indexes, stops at DECODE_DONE and throws for any other index or when userId never
 * arrives. The descriptor ties the serial name "value" to index 0 for both directions.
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

object ProfileWithRepliesTimelineV2Serializer : GeneratedSerializer<TimelineKey.ProfileWithRepliesTimelineV2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileWithRepliesTimelineV2", this, 1).apply {
            // Declared non-optional, so a decoded key always carries a userId that came from the
            // input.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.ProfileWithRepliesTimelineV2 {
        // Null means index 0 was not read; the Long itself is never null once decoded.
        var userId: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                // A repeated element overwrites userId, so the last occurrence is used.
                0 -> userId = compositeDecoder.decodeLongElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Must follow the loop so that the structure begun above is closed.
        compositeDecoder.endStructure(descriptor)

        // The exception cites "value", the serial name, even though the field here is userId.
        return TimelineKey.ProfileWithRepliesTimelineV2(
            userId = userId ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.ProfileWithRepliesTimelineV2) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, `value`.userId)
        compositeEncoder.endStructure(descriptor)
    }
}
