/*
 * Converts a WebModalInput to and from kotlinx.serialization formats as two optional elements: a
 * string link and a nullable completionDeeplink string. The descriptor, childSerializers and both
 * coding methods use indices 0 and 1 for these elements. deserialize accepts them in any order and
 * passes a presence bitmask to the constructor. serialize drops an empty link and a null
 * completionDeeplink unless the format encodes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.WebModalInput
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

object WebModalInputSerializer : GeneratedSerializer<WebModalInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.WebModalInput",
        this, 2).also {
            it.addElement("link", true)
            it.addElement("completionDeeplink", true)
    }

    /**
     * link uses the plain StringSerializer, while completionDeeplink is wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): WebModalInput = decoder.decodeStructure(descriptor) {

        var link: String? = null
        var completionDeeplink: String? = null
        // 0x1 marks link and 0x2 marks completionDeeplink; input with only the deeplink gives 0x2.
        var isInitialized = 0

        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            // Loops until DECODE_DONE; any index beyond 1 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                0 -> {
                    link = decodeStringElement(descriptor, index)
                    isInitialized = isInitialized or 0x1
                }
                1 -> {
                    // The previous value lets the decoder merge a repeated element; an explicit
                    // null still sets bit 0x2.
                    completionDeeplink = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        StringSerializer,
                        completionDeeplink)
                    isInitialized = isInitialized or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Both values are null when absent, and the mask distinguishes absent from decoded.
        WebModalInput(isInitialized, link, completionDeeplink)
    }

    override fun serialize(encoder: Encoder, value: WebModalInput) = encoder.encodeStructure(descriptor) {
        val shouldEncodeLink = shouldEncodeElementDefault(descriptor, 0)
        // An empty link is omitted unless the format encodes defaults.
        if(shouldEncodeLink || value.link != "") {
            encodeStringElement(descriptor, 0, value.link)
        }

        val shouldEncodeCompletionDeeplink = shouldEncodeElementDefault(descriptor, 1)
        // completionDeeplink follows the same rule with null as its default.
        if(shouldEncodeCompletionDeeplink || value.completionDeeplink != null) {
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.completionDeeplink)
        }
    }
}
