/*
 * Converts a SmartBlockingTimeline, which wraps a Void value, to and from a structure with a
 * single required element named "value". VoidSerializer encodes and decodes the wrapped value, and
 * this object adds the surrounding structure. Deserialize tracks whether index 0 was seen, closes
 * the structure, and throws MissingFieldException if it was absent. Serialize always writes the
 * element, so encoded output decodes back without error.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SmartBlockingTimeline
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SmartBlockingTimelineSerializer : GeneratedSerializer<SmartBlockingTimeline> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.SmartBlockingTimeline",
        this,
        1
    ).apply {
        // isOptional false: there is no fallback value, and absence fails decoding.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): SmartBlockingTimeline{
        val composite = decoder.beginStructure(descriptor)
        // Null until the nested decode runs. The flag below records presence independently of this
        // value.
        var value: Void? = null
        var hasValueField = false
        while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    // The current value is supplied as the previous one, so a repeated element is
                    // merged or replaced as the format decides. Any other index throws
                    // UnknownFieldException.
                    value = composite.decodeSerializableElement(descriptor, 0, VoidSerializer, value)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before the presence check, so a missing element is reported
        // after the object's input ends.
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        // The non-null assertion relies on the preceding check that the element was decoded.
        return SmartBlockingTimeline(value!!)
    }

    override fun serialize(encoder: Encoder, value: SmartBlockingTimeline) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry matches descriptor index 0.
        return arrayOf(VoidSerializer)
    }

}
