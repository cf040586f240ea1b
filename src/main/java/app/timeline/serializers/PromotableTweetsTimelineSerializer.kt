/*
 * Encodes and decodes a PromotableTweetsTimeline key as one required Long element named "value".
 * The descriptor and childSerializers agree that index 0 is a Long; deserialize loops over
 * reported indices until DECODE_DONE and serialize writes that single element between
 * beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
// the plugin's descriptor and primitive serializers are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.PromotableTweetsTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PromotableTweetsTimelineSerializer : GeneratedSerializer<PromotableTweetsTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.PromotableTweetsTimeline", this, 1).also {
            // The serial name "value" differs from the property userId; only this string appears
            // in formats that write element names.
            it.addElement("value", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): PromotableTweetsTimeline {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Stays 0L when element 0 is absent, so a missing element gives userId 0 with seen 0.
        var userId: Long = 0L
        // bit mask of the elements read
        var seen = 0
        do {
            // Formats decide the element order and may repeat an index; each index 0 overwrites
            // userId, so the last one read is kept.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    userId = compositeDecoder.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                // Reaching DECODE_DONE falls through to the loop condition, which stops the loop.
                CompositeDecoder.DECODE_DONE -> continue
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        } while (index != CompositeDecoder.DECODE_DONE)

        compositeDecoder.endStructure(descriptor)
        // seen goes first, then userId.
        return PromotableTweetsTimeline(seen, userId)
    }

    override fun serialize(encoder: Encoder, value: PromotableTweetsTimeline) {
        val descriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written unconditionally, consistent with isOptional = false in the descriptor.
        compositeOutput.encodeLongElement(descriptor, 0, value.userId)
        compositeOutput.endStructure(descriptor)
    }
}
