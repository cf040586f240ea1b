/*
 * Handles TimelineKey.ShoppingHome as a structure with one required element, "value", whose
 * content VoidSerializer reads and writes. Decoding collects element 0 in a loop that ends on
 * DECODE_DONE, throws UnknownFieldException for any other index, and checks afterwards that
 * "value" actually arrived. Encoding opens the structure, writes element 0 and closes it again.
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

object ShoppingHomeSerializer : GeneratedSerializer<TimelineKey.ShoppingHome> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.ShoppingHome", this, 1).apply {
            // "value" is the only element, and the false flag makes it mandatory for decoding.
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry matches element index 0, the index that both deserialize and serialize
        // use.
        return arrayOf(VoidSerializer)
    }

    override fun deserialize(decoder: Decoder): TimelineKey.ShoppingHome {
        val dec = decoder.beginStructure(descriptor)
        var value: Void? = null
        var seen = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The previous value goes back into the call, so a duplicated element reaches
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
        // seen being 1 guarantees that element 0 was decoded, so value holds the decoded result
        // for the assertion.
        return TimelineKey.ShoppingHome(value!!)
    }

    override fun serialize(encoder: Encoder, value: TimelineKey.ShoppingHome) {
        val comp = encoder.beginStructure(descriptor)
        // Element 0 is written every time, in line with its non-optional flag in the descriptor.
        comp.encodeSerializableElement(descriptor, 0, VoidSerializer, value.value)
        comp.endStructure(descriptor)
    }
}
