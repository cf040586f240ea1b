/*
 * Maps a RankedListTimeline key to and from a structure with one Long element, "value", taken from
 * and stored into the key's listId. deserialize loops over element indexes, records the number and
 * a read mask, and passes both to the constructor. serialize writes listId at index 0.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RankedListTimelineSerializer : GeneratedSerializer<TimelineKey.RankedListTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.RankedListTimeline", this, 1
    ).apply {
        addElement("value", false)
    }

    /**
     * Long.serializer() gives the built-in Long serializer for element 0, the same type that
     * decodeLongElement and encodeLongElement use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): TimelineKey.RankedListTimeline {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // A primitive default of 0L cannot show absence. Only bit 0 of flags1 tells a missing
        // "value" apart from an explicit 0.
        var f0 = 0L
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = dec.decodeLongElement(descriptor, 0)
                    // Repeated "value" elements overwrite f0, so the last one wins, and the mask
                    // stays 0b1.
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return TimelineKey.RankedListTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.RankedListTimeline) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeLongElement(descriptor, 0, value.listId)
        enc.endStructure(descriptor)
    }
}
