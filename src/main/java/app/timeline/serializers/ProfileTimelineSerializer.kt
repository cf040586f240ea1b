/*
 * Converts a ProfileTimeline to and from a one-element structure holding a required Long named
 * "value". Reading tracks presence with a flag alongside the decoded Long. The object is built
 * only after the structure is closed and the flag has confirmed the element was supplied. Writing
 * always emits the value property, so anything this serializer encodes passes its own presence
 * check.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileTimeline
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
object ProfileTimelineSerializer : GeneratedSerializer<ProfileTimeline> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileTimeline",
        this,
        1
    ).apply {
        // Marked required, so deserialize treats a missing "value" as an error instead of
        // substituting zero.
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): ProfileTimeline{
        val composite = decoder.beginStructure(descriptor)
        // Holds a placeholder until index 0 is decoded. Missing input throws before this 0 could
        // be used.
        var value: Long = 0
        var hasValueField = false
        while (true) {
            // The last occurrence wins if index 0 repeats. Indices other than 0 end decoding with
            // UnknownFieldException.
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    hasValueField = true
                    value = composite.decodeLongElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before the presence check, so the error appears only after the
        // decoder reaches the end of the object.
        composite.endStructure(descriptor)
        // "value" is a required element
        if (!hasValueField) throw MissingFieldException("value", descriptor.serialName)
        return ProfileTimeline(value)
    }

    override fun serialize(encoder: Encoder, value: ProfileTimeline) {
        val composite = encoder.beginStructure(descriptor)
        // Always written, including zero, because the element has no default on the read side.
        composite.encodeLongElement(descriptor, 0, value.value)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer())
    }

}
