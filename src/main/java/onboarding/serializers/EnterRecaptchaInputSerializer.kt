/*
 * Converts an EnterRecaptchaInput to and from kotlinx.serialization formats as two elements: a
 * required link of type InputLinkType and an optional, nullable recaptchaResponse string. The
 * descriptor indices 0 and 1 line up with the serializers in childSerializers and with the
 * branches in deserialize and serialize. Decoding accepts elements in any order and reports which
 * ones arrived through a bitmask passed to the constructor. Encoding always writes link and omits
 * a null recaptchaResponse unless the format encodes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterRecaptchaInput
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
import kotlinx.serialization.internal.StringSerializer

object EnterRecaptchaInputSerializer : GeneratedSerializer<EnterRecaptchaInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterRecaptchaInput",
        this, 2).also {
            // The link element is required (false), while recaptchaResponse is optional (true).
            it.addElement("link", false)
            it.addElement("recaptchaResponse", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): EnterRecaptchaInput = decoder.decodeStructure(descriptor) {

        var link: InputLinkType? = null
        var recaptchaResponse: String? = null
        // Bit 0x1 records link and bit 0x2 records recaptchaResponse; a response without link
        // yields 0x2.
        var isInitialized = 0

        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            // Ends when the decoder reports DECODE_DONE; an index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                0 -> {
                    link = decodeSerializableElement(
                        descriptor,
                        index,
                        InputLinkTypeSerializer,
                        link)
                    isInitialized = isInitialized or 0x1
                }
                1 -> {
                    // The previous value lets the decoder merge a repeated element; an explicit
                    // null in the input still sets bit 0x2.
                    recaptchaResponse = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        StringSerializer,
                        recaptchaResponse)
                    isInitialized = isInitialized or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Values that never arrived stay null, and the mask tells the constructor which ones were
        // actually read.
        EnterRecaptchaInput(isInitialized, link, recaptchaResponse)
    }

    override fun serialize(encoder: Encoder, value: EnterRecaptchaInput) = encoder.encodeStructure(descriptor) {
        // Written on every call, because link carries no default.
        encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)

        val shouldEncodeRecaptchaResponse = shouldEncodeElementDefault(descriptor, 1)
        // recaptchaResponse is written when the format encodes defaults or when the value is
        // non-null.
        if(shouldEncodeRecaptchaResponse || value.recaptchaResponse != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.recaptchaResponse)
        }
    }
}
