/*
 * Serializes TimelineKey.ProfileArticlesTimeline as a one-element structure whose required element
 * "value" is a Long user id, and deserializes it the same way. Element 0 is read with
 * decodeLongElement and written with encodeLongElement. Decoding continues until DECODE_DONE,
 * throws UnknownFieldException for any other index, and uses the seen flag to reject input that
 * lacks "value".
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

object ProfileArticlesTimelineSerializer : GeneratedSerializer<TimelineKey.ProfileArticlesTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileArticlesTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single LongSerializer matches the single element declared in the descriptor, at
        // index 0.
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.ProfileArticlesTimeline {
        val dec = decoder.beginStructure(descriptor)
        // The starting 0L never reaches the result on its own, because a missing element throws
        // before construction.
        var userId: Long = 0L
        var seen = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Each occurrence of index 0 replaces userId, so with duplicates such as 3
                    // then 9 the result holds 9.
                    userId = dec.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed first, and the required-field check follows it.
        dec.endStructure(descriptor)
        // "value" is a required element
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return TimelineKey.ProfileArticlesTimeline(userId)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ProfileArticlesTimeline) {
        val comp = encoder.beginStructure(descriptor)
        // Element 0 is always written, which keeps this output in line with the required flag that
        // deserialize enforces.
        comp.encodeLongElement(descriptor, 0, value.userId)
        comp.endStructure(descriptor)
    }
}
