/*
 * Converts a TimelineKey.ProfileViewerExploreMixerTimeline to and from a structure with one
 * required element named "value" that holds a whole ProfileViewerTimeline. Both directions hand
 * that nested object to ProfileViewerTimeline.serializer(). This object only frames it as element
 * 0 and tracks in a bit mask whether it was read.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.profile_viewer.ProfileViewerTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object ProfileViewerExploreMixerTimelineSerializer :
    GeneratedSerializer<TimelineKey.ProfileViewerExploreMixerTimeline> {
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 1
        val serialName = "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileViewerExploreMixerTimeline"
        val serialDescriptor = PluginGeneratedSerialDescriptor(serialName, this, elementsCount)
        serialDescriptor.addElement("value", isOptional = false)
        serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ProfileViewerTimeline.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.ProfileViewerExploreMixerTimeline {
        val descriptor = descriptor
        var index = 0
        var bitMaskA = 0
        // Nullable only so the loop has a starting value; it stays null, with mask 0, when the
        // input has no "value" element.
        var local0: ProfileViewerTimeline? = null
        var input = decoder.beginStructure(descriptor)
        var loop = true

        while (loop) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The nested object is decoded in full before bit 0x1 is set. A failure inside
                    // ProfileViewerTimeline's serializer propagates out of this method, and
                    // endStructure is not reached.
                    local0 = input.decodeSerializableElement(descriptor, 0, ProfileViewerTimeline.serializer(), local0)
                    bitMaskA = bitMaskA or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // The mask of decoded elements goes to the constructor along with the values
        return TimelineKey.ProfileViewerExploreMixerTimeline(bitMaskA, local0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ProfileViewerExploreMixerTimeline) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The nested profileViewerTimeline is written with no default check because the element is
        // declared required.
        output.encodeSerializableElement(
            descriptor,
            0,
            ProfileViewerTimeline.serializer(),
            value.profileViewerTimeline
        )
        output.endStructure(descriptor)
    }
}
