/*
 * Encodes and decodes a TimelineKey.FollowingTimeline as a structure holding one required Long
 * element named "value", matching the key's value property. serialize writes that Long at index 0.
 * deserialize walks the decoder's element indexes until DECODE_DONE, records the Long and throws
 * on anything it does not recognise or on a missing element. The descriptor built here drives both
 * directions.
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

object FollowingTimelineSerializer : GeneratedSerializer<TimelineKey.FollowingTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.FollowingTimeline", this, 1).apply {
            // The only element is mandatory, so decoding fails rather than inventing a number when
            // it is absent.
            addElement("value", false)
        }

    /**
     * Gives the serializer for each element in index order: one Long for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.FollowingTimeline {
        // Null marks that index 0 has not been seen yet.
        var `value`: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                // A repeated element replaces the earlier Long, so the last occurrence in the
                // input is kept.
                0 -> `value` = compositeDecoder.decodeLongElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Matches beginStructure and is reached only through the DECODE_DONE break.
        compositeDecoder.endStructure(descriptor)

        // A null left over from the loop means the input lacked "value", which raises
        // MissingFieldException.
        return TimelineKey.FollowingTimeline(
            value = `value` ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.FollowingTimeline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, `value`.value)
        compositeEncoder.endStructure(descriptor)
    }
}
