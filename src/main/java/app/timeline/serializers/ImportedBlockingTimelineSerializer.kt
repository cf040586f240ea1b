/*
 * Maps an ImportedBlockingTimeline key to and from a structure with one element, "value", of type
 * Void, handled by VoidSerializer. Decoding reads elements until done and tracks in a bit mask
 * whether "value" was seen. It then builds the key from the mask and the decoded Void. Encoding
 * writes importedBlockingTimeline at index 0.
 */
package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImportedBlockingTimelineSerializer :
    GeneratedSerializer<TimelineKey.ImportedBlockingTimeline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ImportedBlockingTimeline",
        this,
        1
    ).apply {
        addElement("value", false)
    }

    /**
     * VoidSerializer must be the element serializer both here and in the decode and encode calls,
     * since the descriptor reads element 0 from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VoidSerializer)

    override fun deserialize(decoder: Decoder): TimelineKey.ImportedBlockingTimeline {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var flags1 = 0
        // If the input has no "value", f0 remains null and flags1 remains 0 when the constructor
        // is called. If the element is present, flags1 is 0b1, that is 1.
        var f0: Void? = null
        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    f0 = dec.decodeSerializableElement(descriptor, 0, VoidSerializer, f0)
                    flags1 = flags1 or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return TimelineKey.ImportedBlockingTimeline(flags1, f0)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ImportedBlockingTimeline) {
        val enc = encoder.beginStructure(descriptor)
        // Element 0 is written unconditionally, so output from serialize contains "value" and
        // decodes with bit 0 set.
        enc.encodeSerializableElement(descriptor, 0, VoidSerializer, value.importedBlockingTimeline)
        enc.endStructure(descriptor)
    }
}
