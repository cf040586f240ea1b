/*
 * Converts TimelineKey.SelfViewFavoritesByTimeTimelineV2 to and from a structure with exactly one
 * required element, "value", holding the key's Long userId. The descriptor declares the element,
 * childSerializers pairs it with LongSerializer, and deserialize and serialize access it directly
 * as a Long at index 0. Decoding rejects indices other than 0 and raises a missing-field error if
 * the loop ends without seeing "value".
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SelfViewFavoritesByTimeTimelineV2Serializer : GeneratedSerializer<TimelineKey.SelfViewFavoritesByTimeTimelineV2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SelfViewFavoritesByTimeTimelineV2", this, 1).apply {
            // Passing false makes "value" required, which the seen check in deserialize enforces.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.SelfViewFavoritesByTimeTimelineV2 {
        val dec = decoder.beginStructure(descriptor)
        // userId starts at 0L only so the variable has a value, and it is returned only when seen
        // is 1.
        var userId: Long = 0L
        var seen = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // If the decoder reports index 0 twice, the second read overwrites the first,
                    // so inputs 4 then 6 yield 6.
                    userId = dec.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // "value" is a required element
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return TimelineKey.SelfViewFavoritesByTimeTimelineV2(userId)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.SelfViewFavoritesByTimeTimelineV2) {
        val comp = encoder.beginStructure(descriptor)
        // serialize writes userId under the serial name "value" taken from the descriptor.
        comp.encodeLongElement(descriptor, 0, value.userId)
        comp.endStructure(descriptor)
    }
}
