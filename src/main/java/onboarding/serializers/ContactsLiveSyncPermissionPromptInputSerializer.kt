/*
 * Converts ContactsLiveSyncPermissionPromptInput to and from kotlinx.serialization formats as a
 * structure with a single required element, link, which InputLinkTypeSerializer handles. Decoding
 * loops over element indices reported by the decoder, stores the link and marks it seen, then
 * constructs the object from the link and that mark. Encoding writes link every time, with no
 * default check.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsLiveSyncPermissionPromptInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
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
object ContactsLiveSyncPermissionPromptInputSerializer :
    GeneratedSerializer<ContactsLiveSyncPermissionPromptInput> {
    /**
     * Declares one element, link, at index 0. Because false makes it required, there is no default
     * to fall back on when it is missing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsLiveSyncPermissionPromptInput",
            this,
            1
        ).apply {
            addElement("link", false)
        }

    /**
     * Has a single entry, matching the descriptor's one element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)

    override fun deserialize(decoder: Decoder): ContactsLiveSyncPermissionPromptInput {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var link: InputLinkType? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        // Loops until the decoder returns DECODE_DONE (-1).
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // The earlier value goes in as previousValue, which matters only if link
                    // occurs more than once.
                    link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                    // Only bit 0 exists, so the mask is 1 once link is read and 0 otherwise. A 0
                    // mask reaches the constructor with link still null.
                    bitMask0 = 1
                }
                else -> {
                    // An index outside 0 and -1 is rejected with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // The argument order is link and then mask, the reverse of the multi-element serializers
        // here.
        return ContactsLiveSyncPermissionPromptInput(link, bitMask0)
    }

    override fun serialize(encoder: Encoder, value: ContactsLiveSyncPermissionPromptInput) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(desc)
    }
}
