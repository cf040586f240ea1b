/*
 * Converts a ContentControlsTimeline to and from a structure whose single element, "toolId", is an
 * optional nullable Long. Decoding records in a bit mask whether toolId arrived. Encoding leaves
 * the element out when it is null unless the format asks for defaults, so an absent element and a
 * null toolId both decode to null.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object ContentControlsTimelineSerializer2 : GeneratedSerializer<ContentControlsTimeline> {
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 1
        val serialName = "gen.twitter.strato.graphql.timelines.timeline_keys.ContentControlsTimeline"
        val serialDescriptor = PluginGeneratedSerialDescriptor(serialName, this, elementsCount)
        serialDescriptor.addElement("toolId", isOptional = true)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer().nullable)

    override fun deserialize(decoder: Decoder): ContentControlsTimeline {
        val descriptor = descriptor
        var index = 0
        var bitMaskA = 0
        var local0: Long? = null
        var input = decoder.beginStructure(descriptor)
        var loop = true

        while (loop) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The nullable variant accepts an explicit null in the input. For example, an
                    // input with toolId set to null still sets bit 0x1 while local0 stays null,
                    // whereas an input with no toolId at all leaves the mask 0.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), local0)
                    bitMaskA = bitMaskA or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The mask of decoded elements goes to the constructor along with the values
        return ContentControlsTimeline(bitMaskA, local0)
    }

    override fun serialize(encoder: Encoder, value: ContentControlsTimeline) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets a format set to encode defaults write a null toolId;
        // otherwise only a non-null id is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.toolId != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.toolId)
        }
        output.endStructure(descriptor)
    }
}
