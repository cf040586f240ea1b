/*
 * Serializes TimelineKey.HomeTimelineV2 as a one-field structure whose content goes through
 * VoidSerializer. deserialize gathers the field in a loop and builds the key with a presence mask.
 * serialize writes the homeTimelineV2 property under the same index.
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

object HomeTimelineV2KeySerializer : GeneratedSerializer<TimelineKey.HomeTimelineV2> {
    /**
     * One required element called value. Its position 0 links this descriptor to both code paths
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.HomeTimelineV2", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(VoidSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.HomeTimelineV2 {
        val composite = decoder.beginStructure(this.descriptor)
        var value: Void? = null
        // seen becomes 1 once index 0 is decoded. If the input lacks value, the key is built with
        // seen 0 and a null value.
        var seen = 0
        var decoding = true
        while (decoding) {
            // The decoder returns -1 when no elements remain. Any index other than 0 is rejected
            // with UnknownFieldException.
            val index = composite.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // Passing value as the previous result lets a duplicate key decode with the
                    // earlier value available.
                    value = composite.decodeSerializableElement<Void>(this.descriptor, 0, VoidSerializer, value)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(this.descriptor)
        return TimelineKey.HomeTimelineV2(seen, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.HomeTimelineV2) {
        val composite = encoder.beginStructure(this.descriptor)
        // The property homeTimelineV2 is emitted under the element name value.
        composite.encodeSerializableElement(this.descriptor, 0, VoidSerializer, value.homeTimelineV2)
        composite.endStructure(this.descriptor)
    }
}
