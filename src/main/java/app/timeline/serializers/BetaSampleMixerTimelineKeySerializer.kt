/*
 * Reads and writes TimelineKey.BetaSampleMixerTimeline as a structure with one field. The
 * descriptor, the decode loop and the encode step all refer to that field as index 0, so they must
 * change together.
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

object BetaSampleMixerTimelineKeySerializer : GeneratedSerializer<TimelineKey.BetaSampleMixerTimeline> {
    /**
     * The single element is named value and is not optional. Its index 0 is the one that
     * deserialize accepts and serialize writes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BetaSampleMixerTimeline", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(VoidSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.BetaSampleMixerTimeline {
        val composite = decoder.beginStructure(this.descriptor)
        var value: Void? = null
        var decoding = true
        // Bit 1 records that value was read. Input with no value key leaves the loop with seen 0
        // and value null, and both are passed to the constructor as they are.
        var seen = 0
        while (decoding) {
            // -1 means the structure is done. Any index other than 0 throws UnknownFieldException.
            val index = composite.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    // The earlier result is passed as the previous value, so a repeated key is
                    // decoded with the first value in hand.
                    value = composite.decodeSerializableElement(this.descriptor, 0, VoidSerializer, value)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(this.descriptor)
        return TimelineKey.BetaSampleMixerTimeline(seen, value)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.BetaSampleMixerTimeline) {
        val composite = encoder.beginStructure(this.descriptor)
        composite.encodeSerializableElement(this.descriptor, 0, VoidSerializer, value.value)
        composite.endStructure(this.descriptor)
    }
}
