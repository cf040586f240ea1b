/*
 * Serializes a LoggedOutImmersiveExploreMixerTimeline key as a one-element structure whose element
 * "value" is a TopicId, delegating the TopicId itself to TopicIdSerializer in both directions.
 * Decoding collects element 0 plus a bit mask of what was seen and passes both to the key's
 * constructor. Encoding writes the key's loggedOutImmersiveExploreMixerTimeline property as that
 * element. The descriptor, the single child serializer and index 0 in each method must describe
 * the same element.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.LoggedOutImmersiveExploreMixerTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TopicId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LoggedOutImmersiveExploreMixerTimelineSerializer : GeneratedSerializer<LoggedOutImmersiveExploreMixerTimeline> {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TopicIdSerializer)

    override fun deserialize(decoder: Decoder): LoggedOutImmersiveExploreMixerTimeline {
        var bitField = 0
        // This starts as null, so if element 0 never appears the constructor receives null
        // together with mask 0.
        var fieldValue0: TopicId? = null
        val beginStructure = decoder.beginStructure(descriptor)
        beginLoop@ while (true) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@beginLoop
                0 -> {
                    bitField = 0x00000001
                    // The current value is passed as previousValue, so a repeated element 0 lets
                    // the decoder see what the earlier occurrence produced. On the first
                    // occurrence it is null.
                    fieldValue0 = beginStructure.decodeSerializableElement(descriptor, 0, TopicIdSerializer, fieldValue0)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return LoggedOutImmersiveExploreMixerTimeline(bitField, fieldValue0)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.LoggedOutImmersiveExploreMixerTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: LoggedOutImmersiveExploreMixerTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, TopicIdSerializer, value.loggedOutImmersiveExploreMixerTimeline)
        beginStructure.endStructure(descriptor)
    }
}
