/*
 * Converts a SelectAvatarInput to and from kotlinx.serialization formats as a structure with one
 * optional string element, link. deserialize reads link if present and passes a one-bit presence
 * mask to the constructor. serialize omits an empty link unless the format encodes defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectAvatarInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SelectAvatarInputSerializer : GeneratedSerializer<SelectAvatarInput> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectAvatarInput",
        this, 1).also {
            // link is optional, so input with no elements at all still decodes.
            it.addElement("link", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer)

    override fun deserialize(decoder: Decoder): SelectAvatarInput = decoder.decodeStructure(descriptor) {

        var link: String? = null
        // Becomes 0x1 once link is read; it stays 0 for an empty structure.
        var isInitialized = 0

        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecodeElements = false
                0 -> {
                    // Any index other than 0 falls through to UnknownFieldException.
                    link = decodeStringElement(descriptor, index)
                    isInitialized = isInitialized or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // link is null here when the input had no link element.
        SelectAvatarInput(isInitialized, link)
    }

    override fun serialize(encoder: Encoder, value: SelectAvatarInput) = encoder.encodeStructure(descriptor) {
        val shouldEncodeLink = shouldEncodeElementDefault(descriptor, 0)
        // The empty string is treated as the default, so "" is written only when the format asks
        // for defaults.
        if(shouldEncodeLink || value.link != "") {
            encodeStringElement(descriptor, 0, value.link)
        }
    }
}
