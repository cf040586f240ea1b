/*
 * Converts a SecurityKeyInput to and from kotlinx.serialization formats as two elements: a
 * required link of type InputLinkType and an optional, nullable challengeResponse string. The
 * descriptor, childSerializers and both coding methods share indices 0 and 1 for these elements.
 * deserialize reads elements in any order and hands a presence bitmask to the constructor along
 * with the values. serialize writes link on every call and writes challengeResponse only when it
 * is non-null or the format encodes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SecurityKeyInput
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

object SecurityKeyInputSerializer : GeneratedSerializer<SecurityKeyInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SecurityKeyInput",
        this, 2).also {
            // false makes link required, which matches serialize writing it without a default
            // check.
            it.addElement("link", false)
            it.addElement("challengeResponse", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): SecurityKeyInput = decoder.decodeStructure(descriptor) {

        var link: InputLinkType? = null
        var challengeResponse: String? = null
        // 0x1 marks link and 0x2 marks challengeResponse, so both present gives 0x3 and neither
        // gives 0.
        var isInitialized = 0

        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            // An index other than 0 or 1 throws UnknownFieldException; DECODE_DONE ends the loop.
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
                    // The decoder can merge with the previous value if the element repeats; an
                    // explicit null still sets bit 0x2.
                    challengeResponse = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        StringSerializer,
                        challengeResponse)
                    isInitialized = isInitialized or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The mask comes first, then link and challengeResponse, each null if absent.
        SecurityKeyInput(isInitialized, link, challengeResponse)
    }

    override fun serialize(encoder: Encoder, value: SecurityKeyInput) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)

        val shouldEncodeChallengeResponse = shouldEncodeElementDefault(descriptor, 1)
        // A null challengeResponse is written only when the format encodes defaults.
        if(shouldEncodeChallengeResponse || value.challengeResponse != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.challengeResponse)
        }
    }
}
