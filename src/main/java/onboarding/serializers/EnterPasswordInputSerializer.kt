/*
 * Converts an EnterPasswordInput to and from any kotlinx.serialization format as a structure of
 * three optional elements: link, password and newPassword. The descriptor fixes the element names
 * at indices 0 to 2. childSerializers lists the matching serializers in that same order, and
 * deserialize and serialize both address elements by those indices. Decoding records which
 * elements arrived in a bitmask that is handed to the constructor. Encoding skips an element equal
 * to its default unless the format asks for defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterPasswordInput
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

object EnterPasswordInputSerializer : GeneratedSerializer<EnterPasswordInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterPasswordInput",
        this, 3).also {
            it.addElement("link", true)
            it.addElement("password", true)
            it.addElement("newPassword", true)
    }

    /**
     * The order must match the descriptor indices: link is non-null text, while both password
     * fields may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): EnterPasswordInput = decoder.decodeStructure(descriptor) {

        var link: String? = null
        var password: String? = null
        var newPassword: String? = null
        // Holds one bit per element index: 0x1 for link, 0x2 for password and 0x4 for newPassword.
        // For example, input carrying only link and newPassword yields 0x5.
        var isInitialized = 0

        var shouldDecodeElements = true
        // Elements may arrive in any order. The loop runs until the decoder reports DECODE_DONE,
        // and any index outside 0..2 throws UnknownFieldException.
        while (shouldDecodeElements) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                0 -> {
                    link = decodeStringElement(descriptor, index)
                    isInitialized = isInitialized or 0x1
                }
                1 -> {
                    // The current value is passed as the previous value, so the decoder can merge
                    // it if the element appears more than once.
                    password = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        StringSerializer,
                        password)
                    isInitialized = isInitialized or 0x2
                }
                2 -> {
                    newPassword = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        StringSerializer,
                        newPassword)
                    isInitialized = isInitialized or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Absent elements stay null, and the mask tells the constructor which ones were read. In
        // this serializer, link comes before the mask in the argument list.
        EnterPasswordInput(link, isInitialized, password, newPassword)
    }

    override fun serialize(encoder: Encoder, value: EnterPasswordInput) = encoder.encodeStructure(descriptor) {
        val shouldEncodeLink = shouldEncodeElementDefault(descriptor, 0)
        // link is written when the format encodes defaults or when link is non-empty; otherwise an
        // empty link is left out of the output.
        if(shouldEncodeLink || value.link != "") {
            encodeStringElement(descriptor, 0, value.link)
        }

        val shouldEncodePassword = shouldEncodeElementDefault(descriptor, 1)
        // The same rule applies with null as the default, so a null password is written only when
        // the format asks for defaults.
        if(shouldEncodePassword || value.password != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.password)
        }

        val shouldEncodeNewPassword = shouldEncodeElementDefault(descriptor, 2)
        if(shouldEncodeNewPassword || value.newPassword != null) {
            encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.newPassword)
        }
    }
}
