/*
 * Converts OcfDate values to and from kotlinx.serialization formats as three optional, non-null
 * Int elements: day, month and year. Decoding starts each at 0, overwrites it when its index
 * arrives and records the index in a bit mask passed to the OcfDate constructor. Encoding writes a
 * field only when it is non-zero or the format encodes defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OcfDateSerializer : GeneratedSerializer<OcfDate> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate", this, 3
    ).apply {
        addElement("day", true)
        addElement("month", true)
        addElement("year", true)
    }

    /**
     * These are plain Int serializers without nullable, since the three elements are never null
     * and are read and written with the primitive Int element calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer(), Int.serializer())
    override fun deserialize(decoder: Decoder): OcfDate {
        val descriptor = this.descriptor
        val codec = decoder.beginStructure(descriptor)
        var flag = true
        // Bit mask of the elements present in the input
        var bitField0 = 0
        // 0 is the value an absent element keeps, and it is also the value serialize treats as the
        // default to skip.
        var tmp0 = 0
        var tmp1 = 0
        var tmp2 = 0
        while (flag) {
            val index = codec.decodeElementIndex(descriptor)
            when (index) {
                // Any index other than DECODE_DONE or 0 to 2 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    tmp0 = codec.decodeIntElement(descriptor, index)
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    tmp1 = codec.decodeIntElement(descriptor, index)
                    bitField0 = bitField0 or 0x00000002
                }
                2 -> {
                    tmp2 = codec.decodeIntElement(descriptor, index)
                    bitField0 = bitField0 or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }
        codec.endStructure(descriptor)

        // The mask comes first, then day, month and year in index order; all three are Int, so a
        // swap of arguments would compile unnoticed.
        return OcfDate(bitField0, tmp0, tmp1, tmp2)
    }

    override fun serialize(encoder: Encoder, value: OcfDate) {
        val descriptor = this.descriptor
        val codec = encoder.beginStructure(descriptor)

        // A zero field is skipped unless defaults are encoded, so an OcfDate with day 0 and
        // non-zero month and year is written as two elements and decodes with mask 0x6 and day 0
        // again.
        if (codec.shouldEncodeElementDefault(descriptor, 0) || value.day != 0)
            codec.encodeIntElement(descriptor, 0, value.day)
        if (codec.shouldEncodeElementDefault(descriptor, 1) || value.month != 0)
            codec.encodeIntElement(descriptor, 1, value.month)
        if (codec.shouldEncodeElementDefault(descriptor, 2) || value.year != 0)
            codec.encodeIntElement(descriptor, 2, value.year)
        codec.endStructure(descriptor)
    }
}
