/*
 * Converts TimelineKey.SelfViewFavoritesByTimeTimeline to and from a structure with one required
 * Long element, serialized under "value" and mapped to userId. serialize writes userId at index 0.
 * deserialize reads indices until DECODE_DONE and keeps the last userId seen. It builds the key
 * only after the structure is closed and the value is shown to be present. For example, JSON
 * {"value": 12} decodes to SelfViewFavoritesByTimeTimeline(userId = 12), while {} fails with
 * MissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SelfViewFavoritesByTimeTimelineSerializer : GeneratedSerializer<TimelineKey.SelfViewFavoritesByTimeTimeline> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SelfViewFavoritesByTimeTimeline", SelfViewFavoritesByTimeTimelineSerializer, 1) {
            init {
                addElement("value", false)
            }
        }

    /**
     * Position 0 must stay Long.serializer() to match the encodeLongElement and decodeLongElement
     * calls at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
    )
    override fun serialize(encoder: Encoder, value: TimelineKey.SelfViewFavoritesByTimeTimeline) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeLongElement(descriptor, 0, value.userId)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.SelfViewFavoritesByTimeTimeline {
        var userId0: Long? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("NAME_SHADOWING")
        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE ends decoding with UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> userId0 = compositeDecoder.decodeLongElement(descriptor, index = 0)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        val userId = userId0 ?: throw MissingFieldException("value", descriptor.serialName)
        return TimelineKey.SelfViewFavoritesByTimeTimeline(
            userId = userId,
        )
    }
}
