/*
 * Maps TimelineKey.ListRecommendationsTimeline to a structure holding one required element,
 * "value", and back again, and VoidSerializer handles that element's content in both directions.
 * Decoding loops on decodeElementIndex, stores element 0, breaks on DECODE_DONE, and rejects any
 * other index. After the structure is closed, a missing "value" raises the missing-field error.
 * Only then is the key constructed.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ListRecommendationsTimelineSerializer : GeneratedSerializer<TimelineKey.ListRecommendationsTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ListRecommendationsTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order here must follow the descriptor, so VoidSerializer is at index 0 for "value".
        return arrayOf(VoidSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.ListRecommendationsTimeline {
        val dec = decoder.beginStructure(descriptor)
        var value: Void? = null
        var seen = 0
        // The loop accepts elements in whatever order the decoder reports them, but with one
        // declared element only index 0 or DECODE_DONE gets through.
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    value = dec.decodeSerializableElement(descriptor, idx, VoidSerializer, value)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure runs before the missing-field check, so the decoder has finished the
        // structure even when that check then throws.
        dec.endStructure(descriptor)
        // "value" is a required element
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return TimelineKey.ListRecommendationsTimeline(value!!)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ListRecommendationsTimeline) {
        val comp = encoder.beginStructure(descriptor)
        // The property read here is listRecommendationsTimeline, but it is written under the
        // serial name "value" taken from the descriptor.
        comp.encodeSerializableElement(descriptor, 0, VoidSerializer, value.listRecommendationsTimeline)
        comp.endStructure(descriptor)
    }
}
