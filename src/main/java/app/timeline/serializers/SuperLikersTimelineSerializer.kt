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

/**
 * Maps a TimelineKey.SuperLikersTimeline to and from a structure holding one required Long
 * element. That element is named "value" on the wire and holds the key's userId. serialize emits
 * userId at index 0. deserialize loops over the decoder's indexes until DECODE_DONE, rejecting
 * unknown indexes, and fails if userId never arrived. The single descriptor fixes both the element
 * name and its index for both directions.
 */
object SuperLikersTimelineSerializer : GeneratedSerializer<TimelineKey.SuperLikersTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SuperLikersTimeline", this, 1).apply {
            // The element is required, so decoding has no default to use.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.SuperLikersTimeline {
        // Null here stands for "index 0 not seen yet".
        var userId: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Indexes come from the decoder in input order, and anything besides 0 or DECODE_DONE
            // throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                
                0 -> userId = compositeDecoder.decodeLongElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure only after the loop has exited through DECODE_DONE.
        compositeDecoder.endStructure(descriptor)

        // A missing element throws MissingFieldException, naming "value" rather than userId.
        return TimelineKey.SuperLikersTimeline(
            userId = userId ?: throw MissingFieldException("value", descriptor.serialName),
        )    }

    override fun serialize(encoder: Encoder, `value`: TimelineKey.SuperLikersTimeline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeLongElement(descriptor, 0, `value`.userId)
        compositeEncoder.endStructure(descriptor)
    }
}
