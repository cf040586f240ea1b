/*
 * Serializes TimelineKey.NuxForYouCategoryUserRecommendationsTimeline as a structure with a single
 * element whose content goes through VoidSerializer. The read loop collects that element and a
 * presence bit, then builds the key from both. The write side emits the placeholder property under
 * the same element.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NuxForYouCategoryUserRecommendationsTimelineKeySerializer : GeneratedSerializer<TimelineKey.NuxForYouCategoryUserRecommendationsTimeline> {
    /**
     * Declares exactly one required element, value, at index 0. Adding an element here means the
     * decode loop must accept its index as well.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.NuxForYouCategoryUserRecommendationsTimeline", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(VoidSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.NuxForYouCategoryUserRecommendationsTimeline {
        val composite = decoder.beginStructure(this.descriptor)
        var decoding = true
        // Only bit 1 is used: it is set when element 0 arrives. An input without that element
        // produces seen 0 and a null value.
        var seen = 0
        var value: Void? = null
        while (decoding) {
            // -1 signals the end of the structure. Unknown indices throw instead of being skipped.
            val index = composite.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // The value already decoded is handed in as the previous value, which matters
                    // only if the key appears twice.
                    value = composite.decodeSerializableElement(this.descriptor, 0, VoidSerializer, value)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(this.descriptor)
        return TimelineKey.NuxForYouCategoryUserRecommendationsTimeline(seen, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.NuxForYouCategoryUserRecommendationsTimeline) {
        val composite = encoder.beginStructure(this.descriptor)
        // placeholder is written under the element name value, so the names in code and on the
        // wire differ.
        composite.encodeSerializableElement(this.descriptor, 0, VoidSerializer, value.placeholder)
        composite.endStructure(this.descriptor)
    }
}
