/*
 * Converts an EnterPhoneInput to and from kotlinx.serialization formats as a two-element
 * structure: a required link of type InputLinkType and an optional, nullable phoneNumber of type
 * HiddenInputField. Both nested values are delegated to their own serializers, listed in
 * childSerializers at the same indices 0 and 1 as in the descriptor. deserialize collects elements
 * in any order and passes a presence bitmask to the constructor. serialize always writes link and
 * writes phoneNumber only when it is non-null or the format encodes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterPhoneInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.HiddenInputField
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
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

object EnterPhoneInputSerializer : GeneratedSerializer<EnterPhoneInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterPhoneInput",
        this, 2).also {
            // false marks link as required, which matches serialize writing it unconditionally.
            it.addElement("link", false)
            it.addElement("phoneNumber", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer, HiddenInputFieldSerializer.nullable)

    override fun deserialize(decoder: Decoder): EnterPhoneInput = decoder.decodeStructure(descriptor) {

        var link: InputLinkType? = null
        var phoneNumber: HiddenInputField? = null
        // Bit 0x1 is set when link is read and 0x2 when phoneNumber is read, so both present gives
        // 0x3.
        var isInitialized = 0

        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                0 -> {
                    // The current link is passed as the previous value, so a repeated element can
                    // be merged by the decoder.
                    link = decodeSerializableElement(
                        descriptor,
                        index,
                        InputLinkTypeSerializer,
                        link)
                    isInitialized = isInitialized or 0x1
                }
                1 -> {
                    phoneNumber = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        HiddenInputFieldSerializer,
                        phoneNumber)
                    isInitialized = isInitialized or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // link is still null here if the input lacked it. The constructor receives the mask first
        // and the raw values after it.
        EnterPhoneInput(isInitialized, link, phoneNumber)
    }

    override fun serialize(encoder: Encoder, value: EnterPhoneInput) = encoder.encodeStructure(descriptor) {
        // There is no default check here, so link is written on every call.
        encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)

        val shouldEncodePhoneNumber = shouldEncodeElementDefault(descriptor, 1)
        // A null phoneNumber is written only when the format encodes defaults.
        if(shouldEncodePhoneNumber || value.phoneNumber != null) {
            encodeNullableSerializableElement(descriptor, 1, HiddenInputFieldSerializer, value.phoneNumber)
        }
    }
}
