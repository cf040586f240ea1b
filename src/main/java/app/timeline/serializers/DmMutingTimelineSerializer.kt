/*
 * Reads and writes TimelineKey.DmMutingTimeline as a structure with one required element, "value",
 * whose content is handled entirely by VoidSerializer. Decoding asks the decoder for element
 * indices until DECODE_DONE, accepts only index 0, and throws UnknownFieldException for any other
 * index. A seen flag records whether element 0 arrived, and the result is built only after the
 * missing-field check passes.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.Void
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DmMutingTimelineSerializer : GeneratedSerializer<TimelineKey.DmMutingTimeline> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.DmMutingTimeline", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // VoidSerializer sits at position 0, matching the single element that the descriptor
        // declares.
        return arrayOf(VoidSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.DmMutingTimeline {
        val dec = decoder.beginStructure(descriptor)
        var value: Void? = null
        var seen = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // idx is 0 here, and the earlier value is passed so a repeated element reaches
                    // VoidSerializer as previousValue.
                    value = dec.decodeSerializableElement(descriptor, idx, VoidSerializer, value)
                    seen = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // "value" is a required element
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return TimelineKey.DmMutingTimeline(value!!)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.DmMutingTimeline) {
        val comp = encoder.beginStructure(descriptor)
        // Element 0 is written unconditionally, matching the non-optional flag given to
        // addElement.
        comp.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        comp.endStructure(descriptor)
    }
}
