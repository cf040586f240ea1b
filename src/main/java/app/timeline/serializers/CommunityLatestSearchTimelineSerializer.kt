/*
 * Converts a TimelineKey.CommunityLatestSearchTimeline to and from any kotlinx.serialization
 * format as a structure with one required element named "value" that holds a CommunitySearchQuery.
 * Both directions hand that element to CommunitySearchQuerySerializer. The descriptor is built
 * once in the object and fixes the element name and index 0 that deserialize and serialize both
 * rely on.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.CommunitySearchQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object CommunityLatestSearchTimelineSerializer : GeneratedSerializer<TimelineKey.CommunityLatestSearchTimeline> {
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 1
        val serialName = "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityLatestSearchTimeline"
        val serialDescriptor = PluginGeneratedSerialDescriptor(serialName, this, elementsCount)
        // The wire name is "value" while serialize reads it from searchQuery, so renaming the
        // property leaves the encoded form unchanged. Changing this string would stop data written
        // under the old name from decoding.
        serialDescriptor.addElement("value", isOptional = false)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CommunitySearchQuerySerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.CommunityLatestSearchTimeline {
        val descriptor = descriptor
        var index = 0
        var bitMaskA = 0
        var local0: CommunitySearchQuery? = null
        var input = decoder.beginStructure(descriptor)
        var loop = true

        while (loop) {
            // decodeElementIndex yields -1 once the structure is exhausted, which ends the loop.
            // For an input without "value" the loop ends at once, leaving local0 null and the mask
            // 0.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, CommunitySearchQuerySerializer, local0)
                    bitMaskA = bitMaskA or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The mask of decoded elements goes to the constructor along with the values
        return TimelineKey.CommunityLatestSearchTimeline(bitMaskA, local0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.CommunityLatestSearchTimeline) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, CommunitySearchQuerySerializer, value.searchQuery)
        output.endStructure(descriptor)
    }
}
