/*
 * Reads and writes SimilarPostsTimeline keys as one-element structures: the key's tweetId goes out
 * as the Long element "value", and a decoded Long comes back through the constructor together with
 * a bit mask. The decode loop runs until DECODE_DONE, and every index it accepts must be 0,
 * matching the single element added to descriptor.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SimilarPostsTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SimilarPostsTimelineSerializer : GeneratedSerializer<SimilarPostsTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): SimilarPostsTimeline {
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
        // Mask 1 means element 0 was read; mask 0 means the Long is still the 0L default.
        return SimilarPostsTimeline(bitField, fieldValue0)
    }

    /**
     * The serial name is the fully qualified string passed here, not this object's name. The
     * element count of 1 must match the single addElement call.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SimilarPostsTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: SimilarPostsTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeLongElement(descriptor, 0, value.tweetId)
        beginStructure.endStructure(descriptor)
    }
}
