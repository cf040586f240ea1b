/*
 * Converts a ResponseData to and from kotlinx.serialization formats as a structure of four
 * optional, nullable elements: booleanData, integerData, listData and stringData. Each element is
 * delegated to its own nested serializer, listed in childSerializers in the same index order as
 * the descriptor. deserialize fills whichever elements the input carries, in any order, and
 * records their presence in a four-bit mask passed to the constructor. serialize writes each
 * element only when it is non-null or the format asks for defaults, so a value with a single
 * non-null field produces a single element.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.BooleanData
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.IntegerData
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ListData
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ResponseData
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.StringData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ResponseDataSerializer : GeneratedSerializer<ResponseData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ResponseData",
        this, 4).also {
            it.addElement("booleanData", true)
            it.addElement("integerData", true)
            it.addElement("listData", true)
            it.addElement("stringData", true)
    }

    /**
     * Index order here must match the descriptor, and every entry is wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanDataSerializer.nullable, IntegerDataSerializer.nullable, ListDataSerializer.nullable, StringDataSerializer.nullable)

    override fun deserialize(decoder: Decoder): ResponseData = decoder.decodeStructure(descriptor) {
        // Bits by index: 0x1 booleanData, 0x2 integerData, 0x4 listData, 0x8 stringData. Input
        // carrying only listData and stringData gives 0x4 or 0x8 = 0xC.
        var isInitialized = 0
        var booleanData: BooleanData? = null
        var integerData: IntegerData? = null
        var listData: ListData? = null
        var stringData: StringData? = null

        var shouldDecodeElements = true
        // Loops until DECODE_DONE, in whatever order the format yields indices; any index outside
        // 0..3 throws UnknownFieldException.
        while (shouldDecodeElements) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                0 -> {
                    // Passing the current value as the previous value lets a repeated element
                    // merge into what was already decoded.
                    booleanData = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        BooleanDataSerializer,
                        booleanData)
                    isInitialized = isInitialized or 0x1
                }
                1 -> {
                    integerData = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        IntegerDataSerializer,
                        integerData)
                    isInitialized = isInitialized or 0x2
                }
                2 -> {
                    listData = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ListDataSerializer,
                        listData)
                    isInitialized = isInitialized or 0x4
                }
                3 -> {
                    stringData = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        StringDataSerializer,
                        stringData)
                    isInitialized = isInitialized or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Elements that did not arrive remain null. The mask is what tells the constructor which
        // nulls were read and which were never seen.
        ResponseData(isInitialized, booleanData, integerData, listData, stringData)
    }

    override fun serialize(encoder: Encoder, value: ResponseData) = encoder.encodeStructure(descriptor) {
        // Each of the four blocks below follows the same rule: write the element if the format
        // encodes defaults or the field is non-null. For example, with only integerData set and
        // defaults off, only index 1 is written.
        val shouldEncodeBooleanData = shouldEncodeElementDefault(descriptor, 0)
        if(shouldEncodeBooleanData || value.booleanData != null) {
            encodeNullableSerializableElement(descriptor, 0, BooleanDataSerializer, value.booleanData)
        }

        val shouldEncodeIntegerData = shouldEncodeElementDefault(descriptor, 1)
        if(shouldEncodeIntegerData || value.integerData != null) {
            encodeNullableSerializableElement(descriptor, 1, IntegerDataSerializer, value.integerData)
        }

        val shouldEncodeListData = shouldEncodeElementDefault(descriptor, 2)
        if(shouldEncodeListData || value.listData != null) {
            encodeNullableSerializableElement(descriptor, 2, ListDataSerializer, value.listData)
        }

        // stringData is last at index 3 and uses the same null-default rule as the others.
        val shouldEncodeStringData = shouldEncodeElementDefault(descriptor, 3)
        if(shouldEncodeStringData || value.stringData != null) {
            encodeNullableSerializableElement(descriptor, 3, StringDataSerializer, value.stringData)
        }
    }
}
