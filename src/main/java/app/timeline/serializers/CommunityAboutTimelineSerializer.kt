/*
 * Converts a CommunityAboutTimeline to and from a one-element structure whose single element,
 * named "value", holds a Long. Deserialize reads the element into a local and records that it was
 * seen. It then closes the structure and rejects input that never supplied the element. Serialize
 * always writes the object's timelineId under the element name "value".
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityAboutTimeline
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
object CommunityAboutTimelineSerializer : GeneratedSerializer<CommunityAboutTimeline> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityAboutTimeline",
        this,
        1
    ).apply {
        // isOptional false makes the element required, which matches the presence check in
        // deserialize and the unconditional write in serialize.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): CommunityAboutTimeline{
        val composite = decoder.beginStructure(descriptor)
        // The 0 is only a placeholder. The result is built from it only after hasValueField shows
        // that a real value was read.
        var value: Long = 0
        var hasValueField = false
        while (true) {
            // If the element appears twice, the later value replaces the earlier one.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    value = composite.decodeLongElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before the presence check, so a missing element is reported only
        // after all input for this object has been consumed.
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        return CommunityAboutTimeline(value)
    }

    override fun serialize(encoder: Encoder, value: CommunityAboutTimeline) {
        val composite = encoder.beginStructure(descriptor)
        // The property timelineId goes out under the name "value". It is written even when zero,
        // because the read side requires the element.
        composite.encodeLongElement(descriptor, 0, value.timelineId)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer())
    }

}
