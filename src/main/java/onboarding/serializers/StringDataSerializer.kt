/*
 * Converts StringData to and from kotlinx.serialization formats as a structure with one optional
 * element, result, which HiddenInputFieldSerializer handles. deserialize reads result if the
 * decoder reports it, records that in a one-bit mask and passes the mask with the value to the
 * constructor. serialize omits result when it matches a HiddenInputField built from null, unless
 * the format encodes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.HiddenInputField
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.StringData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StringDataSerializer : GeneratedSerializer<StringData> {
    /**
     * Declares result at index 0, marked optional by true, so input may leave it out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.StringData",
            this,
            1
        ).apply {
            addElement("result", true)
        }

    /**
     * One serializer for the single result element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HiddenInputFieldSerializer)

    override fun deserialize(decoder: Decoder): StringData {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var result: HiddenInputField? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        // Stops when the decoder returns DECODE_DONE (-1).
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // If result repeats, the earlier value is passed as previousValue.
                    result = composite.decodeSerializableElement(desc, 0, HiddenInputFieldSerializer, result)
                    // The mask is 1 if result was read and 0 if it never appeared. In the 0 case
                    // result is still null when passed on.
                    bitMask0 = 1
                }
                else -> {
                    // An index other than 0 or -1 throws UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // Unlike the single-element link serializers, this constructor takes the mask first.
        return StringData(bitMask0, result)
    }

    override fun serialize(encoder: Encoder, value: StringData) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        val result = value.result
        // Compares with != against a fresh HiddenInputField(null), so whether result is skipped
        // depends on HiddenInputField's equals. Skipping happens only when the two are equal and
        // defaults are off.
        if (composite.shouldEncodeElementDefault(desc, 0) || result != HiddenInputField(null)) {
            composite.encodeSerializableElement(desc, 0, HiddenInputFieldSerializer, result)
        }
        composite.endStructure(desc)
    }
}
