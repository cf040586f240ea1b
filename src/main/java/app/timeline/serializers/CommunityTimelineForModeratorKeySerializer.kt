/*
 * Maps TimelineKey.CommunityTimelineForModerator to a structure holding one long under the name
 * value. The decode loop and the writer both use element index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CommunityTimelineForModeratorKeySerializer : GeneratedSerializer<TimelineKey.CommunityTimelineForModerator> {
    /**
     * The field is declared under the name value, although serialize reads it from
     * communityTimelineForModeratorId. Renaming either side changes the wire format.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.CommunityTimelineForModerator", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.CommunityTimelineForModerator {
        val composite = decoder.beginStructure(this.descriptor)
        var decoding = true
        // The long starts at 0, so missing input yields value 0 with seen 0 rather than a null.
        var value: Long = 0
        var seen = 0
        while (decoding) {
            // Reading stops at -1, index 0 fills value, and any other index throws.
            val index = composite.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    value = composite.decodeLongElement(this.descriptor, 0)
                    // Setting bit 1 tells the constructor, which receives seen, that the long was
                    // actually read. Input {"value": 5} ends with seen 1 and value 5.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(this.descriptor)
        return TimelineKey.CommunityTimelineForModerator(seen, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.CommunityTimelineForModerator) {
        val composite = encoder.beginStructure(this.descriptor)
        // Written as a primitive long element, matching decodeLongElement on the read side.
        composite.encodeLongElement(this.descriptor, 0, value.communityTimelineForModeratorId)
        composite.endStructure(this.descriptor)
    }
}
