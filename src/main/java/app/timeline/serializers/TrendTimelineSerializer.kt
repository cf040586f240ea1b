/*
 * Maps a TrendTimeline key to and from a one-element structure whose "value" is a String, read
 * from and written to the key's value property. The decode loop collects the string and a bit mask
 * of seen elements until DECODE_DONE, then builds the key from both. serialize writes the string
 * at index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TrendTimelineSerializer : GeneratedSerializer<TimelineKey.TrendTimeline> {
    /**
     * Count 1 matches the lone addElement, and false marks "value" as required in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.TrendTimeline", this, 1
    ).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.TrendTimeline {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // Null only when "value" never appears, which also leaves flags1 at 0.
        var f0: String? = null
        loop@ while (true) {
            // Any index besides 0 that the decoder returns throws UnknownFieldException rather
            // than being ignored.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = dec.decodeStringElement(descriptor, 0)
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return TimelineKey.TrendTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.TrendTimeline) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.value)
        enc.endStructure(descriptor)
    }
}
