/*
 * Reads and writes TimelineKey.UserSubscribersTimeline as a structure whose only element, the
 * required "value", is a Long user id. Both directions use the Long element calls on index 0,
 * while childSerializers lists LongSerializer so the descriptor can describe that element.
 * Decoding ends on DECODE_DONE, rejects any other index, and raises a missing-field error when
 * "value" never appeared.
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

object UserSubscribersTimelineSerializer : GeneratedSerializer<TimelineKey.UserSubscribersTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.UserSubscribersTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 here matches the descriptor's one element, and adding an element would require a
        // matching entry at its index.
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.UserSubscribersTimeline {
        val dec = decoder.beginStructure(descriptor)
        // The 0L default is never returned for input that omits "value", because the seen check
        // throws first.
        var userId: Long = 0L
        var seen = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A duplicated "value" overwrites the earlier read, so the last occurrence
                    // wins: 10 then 20 gives 20.
                    userId = dec.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // "value" is a required element
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return TimelineKey.UserSubscribersTimeline(userId)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.UserSubscribersTimeline) {
        val comp = encoder.beginStructure(descriptor)
        // The user id is encoded as a primitive Long under the serial name "value".
        comp.encodeLongElement(descriptor, 0, value.userId)
        comp.endStructure(descriptor)
    }
}
