/*
 * Converts a TimelineKey.ProfileTweetsTimeline to and from a structure with one required Long
 * element named "value", taken from userId when encoding. Decoding reads elements until the
 * decoder returns -1, storing the Long and a presence bit, and rejects any other index with
 * UnknownFieldException.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object ProfileTweetsTimelineSerializer : GeneratedSerializer<TimelineKey.ProfileTweetsTimeline> {
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 1
        val serialName = "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileTweetsTimeline"
        val serialDescriptor = PluginGeneratedSerialDescriptor(serialName, this, elementsCount)
        serialDescriptor.addElement("value", isOptional = false)
        serialDescriptor
    }

    /**
     * Lists the Long serializer for element 0, so callers of childSerializers see the same type
     * that deserialize reads with decodeLongElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.ProfileTweetsTimeline {
        val descriptor = descriptor
        var index = 0
        var bitMaskA = 0
        var local0 = 0L
        var input = decoder.beginStructure(descriptor)
        var loop = true

        while (loop) {
            // The returned index, not the element's position, selects the branch; an unexpected
            // index such as 1 throws at once.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    local0 = input.decodeLongElement(descriptor, 0)
                    bitMaskA = bitMaskA or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The mask of decoded elements goes to the constructor along with the values
        return TimelineKey.ProfileTweetsTimeline(bitMaskA, local0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ProfileTweetsTimeline) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // userId is sent under the name "value", so the encoded data never contains the name
        // userId.
        output.encodeLongElement(descriptor, 0, value.userId)
        output.endStructure(descriptor)
    }
}
