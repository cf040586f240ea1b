/*
 * Encodes and decodes TimelineKey.RankedCommunityTimelineHome, whose only field is a
 * RankedTimelineQuery nested under the element value. Reading loops over element indices until -1,
 * then builds the key with a bit mask that shows whether the query arrived. Writing emits the
 * query property at the same index.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.RankedTimelineQuery
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RankedCommunityTimelineHomeKeySerializer : GeneratedSerializer<TimelineKey.RankedCommunityTimelineHome> {
    /**
     * A single required element named value sits at index 0. It is the only index that the decode
     * loop accepts.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedCommunityTimelineHome", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RankedTimelineQuerySerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.RankedCommunityTimelineHome {
        val composite = decoder.beginStructure(this.descriptor)
        // Bit 1 is set once the query is decoded. With no value key in the input, the key is built
        // from seen 0 and a null query.
        var seen = 0
        var decoding = true
        var value: RankedTimelineQuery? = null
        while (decoding) {
            // When -1 is returned the loop stops. Any index other than 0 raises
            // UnknownFieldException.
            val index = composite.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // The nested query is decoded by RankedTimelineQuerySerializer. Any earlier
                    // result is passed in as the previous value, so a repeated key sees it.
                    value = composite.decodeSerializableElement(this.descriptor, 0, RankedTimelineQuerySerializer, value)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(this.descriptor)
        return TimelineKey.RankedCommunityTimelineHome(seen, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.RankedCommunityTimelineHome) {
        val composite = encoder.beginStructure(this.descriptor)
        // query is written under the element name value.
        composite.encodeSerializableElement(this.descriptor, 0, RankedTimelineQuerySerializer, value.query)
        composite.endStructure(this.descriptor)
    }
}
