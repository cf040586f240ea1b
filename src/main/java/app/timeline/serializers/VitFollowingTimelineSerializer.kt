/*
 * Converts a VitFollowingTimeline, which wraps a Void value, to and from a one-element structure
 * named "value". The payload passes through VoidSerializer in both directions. Deserialize loops
 * until DECODE_DONE, records whether index 0 was read, closes the structure, and throws
 * MissingFieldException when the element never appeared. An unexpected index raises a plain
 * SerializationException whose message carries the index. Serialize always writes the element, so
 * its output satisfies the presence check.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VitFollowingTimeline
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VitFollowingTimelineSerializer : GeneratedSerializer<VitFollowingTimeline> {

    /**
     * Element count 1 must agree with the single index handled in deserialize; any other index
     * throws SerializationException.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.VitFollowingTimeline",
        this,
        1
    ).apply {
        // false marks "value" as required, which is why deserialize checks for its presence
        // instead of using a default.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): VitFollowingTimeline{
        val composite = decoder.beginStructure(descriptor)
        // Null until index 0 is decoded. The flag, not this value, decides whether the element was
        // present.
        var value: Void? = null
        var hasValueField = false
        while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    // The prior value is passed in, so a repeated element may be merged into it or
                    // replace it, depending on the format.
                    value = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, value)
                }
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        // Closing comes first, so the missing-field error is raised only after the decoder has
        // finished this object's input.
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        // The assertion relies on the flag check above, which ensures the Void was decoded.
        return VitFollowingTimeline(value!!)
    }

    override fun serialize(encoder: Encoder, value: VitFollowingTimeline) {
        val composite = encoder.beginStructure(descriptor)
        // Written unconditionally because the read side requires the element.
        composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 uses VoidSerializer, the same serializer deserialize and serialize pass for the
        // element.
        return arrayOf(VoidSerializer)
    }

}
