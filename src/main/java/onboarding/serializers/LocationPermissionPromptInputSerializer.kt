/*
 * Converts LocationPermissionPromptInput to and from kotlinx.serialization formats as a structure
 * holding one required element, link, which InputLinkTypeSerializer handles. deserialize walks the
 * indices the decoder reports, saves the link and records that it arrived, then passes both to the
 * constructor. serialize writes link every time and closes the structure.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.LocationPermissionPromptInput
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
object LocationPermissionPromptInputSerializer :
    GeneratedSerializer<LocationPermissionPromptInput> {
    /**
     * Element index 0 is link. The false flag makes it required rather than defaulted.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.LocationPermissionPromptInput",
            this,
            1
        ).apply {
            addElement("link", false)
        }

    /**
     * One serializer, in the same slot as the descriptor's single element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)

    override fun deserialize(decoder: Decoder): LocationPermissionPromptInput {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var link: InputLinkType? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        // Repeats until decodeElementIndex gives DECODE_DONE (-1).
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // A repeated link element receives the earlier result as previousValue.
                    link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                    // The mask is 1 after link is read and stays 0 if it never is. In that case
                    // link is still null when the constructor runs.
                    bitMask0 = 1
                }
                else -> {
                    // Indices other than 0 and -1 cause UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // The constructor receives link before the mask.
        return LocationPermissionPromptInput(link, bitMask0)
    }

    override fun serialize(encoder: Encoder, value: LocationPermissionPromptInput) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(desc)
    }
}
