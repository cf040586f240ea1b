/*
 * Converts ContactsUsersListInput to and from any kotlinx.serialization format as a structure with
 * one required element, link, whose value is handled by InputLinkTypeSerializer. Both directions
 * share the descriptor built once below, and childSerializers must list element serializers in the
 * same index order as the addElement calls. Decoding reads elements until the format signals the
 * end, then passes the value and a mask of what was read to the constructor. Encoding always
 * writes link.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsUsersListInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContactsUsersListInputSerializer : GeneratedSerializer<ContactsUsersListInput> {
    /**
     * The count of 1 sets the number of element slots, and addElement fills them in order, so
     * "link" gets index 0, the index used by both methods below.
     */
    private val mySerialDesc = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ContactsUsersListInput",
        ContactsUsersListInputSerializer,
        1
    )
    .apply { addElement("link", isOptional = false) }

    override val descriptor: SerialDescriptor
        get() = mySerialDesc

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer,
    )

    override fun deserialize(decoder: Decoder): ContactsUsersListInput {
        val composite = decoder.beginStructure(mySerialDesc)
        // one bit per element that was read
        var bitField = 0
        var link: InputLinkType? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(mySerialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Passing the current link back lets the child serializer see an earlier value
                    // if the format repeats the element.
                    link = composite.decodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, link)
                    // Plain assignment is enough with a single element: the mask ends as 1 when
                    // link was read and stays 0 when the input omits it.
                    bitField = 0b1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure must follow the loop so the format can consume the end of the structure
        // before the caller reads on.
        composite.endStructure(mySerialDesc)
        return ContactsUsersListInput(link, bitField)
    }

    override fun serialize(encoder: Encoder, value: ContactsUsersListInput) {
        val composite = encoder.beginStructure(mySerialDesc)
        composite.encodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(mySerialDesc)
    }
}
