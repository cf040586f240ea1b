/*
 * Turns a ProfileHighlightsTimeline key into a structure with one Long element named "value",
 * holding the key's userId, and reads such a structure back. Both methods open and close a
 * structure with descriptor, so the encoded form carries the name "value" rather than userId. When
 * decoding, a second index 0 overwrites the first Long, and any index other than 0 throws
 * UnknownFieldException.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileHighlightsTimeline
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ProfileHighlightsTimelineSerializer : GeneratedSerializer<ProfileHighlightsTimeline> {
    /**
     * LongSerializer matches the Long that both methods read and write at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun deserialize(decoder: Decoder): ProfileHighlightsTimeline {
        var bitField = 0
        // This defaults to 0L so an absent element still yields a key, with mask 0 passed
        // alongside it.
        var fieldValue0 = 0L
        val beginStructure = decoder.beginStructure(descriptor)
        beginLoop@ while (true) {
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@beginLoop
                0 -> {
                    bitField = 0x00000001
                    fieldValue0 = beginStructure.decodeLongElement(descriptor, 0)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return ProfileHighlightsTimeline(bitField, fieldValue0)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ProfileHighlightsTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun serialize(encoder: Encoder, value: ProfileHighlightsTimeline) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeLongElement(descriptor, 0, value.userId)
        beginStructure.endStructure(descriptor)
    }
}
