/*
 * Maps a BirdwatchRankedGlobalTimeline key to and from a one-element structure whose only field,
 * "value", is a String. Decoding reads elements until the decoder reports done and records in a
 * bit mask which elements were seen. It then hands the mask and the string to the key's
 * constructor. Encoding writes the key's value property back at index 0.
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

object BirdwatchRankedGlobalTimelineSerializer :
    GeneratedSerializer<TimelineKey.BirdwatchRankedGlobalTimeline> {
    /**
     * The element count 1 passed here must match the single addElement call, and the false flag
     * marks "value" as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.BirdwatchRankedGlobalTimeline", this, 1
    ).apply {
        addElement("value", false)
    }

    /**
     * Element serializers are listed in addElement order, so index 0 here is the String serializer
     * for "value".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.BirdwatchRankedGlobalTimeline {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // f0 stays null if the input has no "value" element. Bit 0 of flags1 then stays clear, so
        // the constructor receives mask 0 instead of 1.
        var f0: String? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = dec.decodeStringElement(descriptor, 0)
                    // A repeated "value" overwrites f0 and sets the same bit again, so duplicates
                    // leave the mask at 0b1.
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return TimelineKey.BirdwatchRankedGlobalTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.BirdwatchRankedGlobalTimeline) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.value)
        enc.endStructure(descriptor)
    }
}
