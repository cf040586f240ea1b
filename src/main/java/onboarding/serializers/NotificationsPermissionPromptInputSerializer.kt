/*
 * Converts NotificationsPermissionPromptInput to and from kotlinx.serialization formats as a
 * structure holding a single required element, link, delegated to InputLinkTypeSerializer. The
 * descriptor below is created once and used by both directions, and the element serializer listed
 * in childSerializers sits at the same index as its addElement entry. Decoding loops over element
 * indices reported by the format and rejects any other index; encoding writes link
 * unconditionally.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.NotificationsPermissionPromptInput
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
object NotificationsPermissionPromptInputSerializer : GeneratedSerializer<NotificationsPermissionPromptInput> {
    /**
     * One element slot is reserved, and the single addElement call assigns "link" to index 0.
     */
    private val mySerialDesc = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.NotificationsPermissionPromptInput",
        NotificationsPermissionPromptInputSerializer,
        1
    )
    .apply { addElement("link", isOptional = false) }

    override val descriptor: SerialDescriptor
        get() = mySerialDesc

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InputLinkTypeSerializer,
    )

    override fun deserialize(decoder: Decoder): NotificationsPermissionPromptInput {
        val composite = decoder.beginStructure(mySerialDesc)
        // one bit per element that was read
        var bitField = 0
        var link: InputLinkType? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(mySerialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The previous link is handed back to the child serializer so a repeated
                    // element in the input can see the earlier value.
                    link = composite.decodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, link)
                    // With one element the mask is either 1, when link was read, or 0, when the
                    // input never named it.
                    bitField = 0b1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure must be closed after the loop so the format finishes reading this object.
        composite.endStructure(mySerialDesc)
        return NotificationsPermissionPromptInput(link, bitField)
    }

    override fun serialize(encoder: Encoder, value: NotificationsPermissionPromptInput) {
        val composite = encoder.beginStructure(mySerialDesc)
        // link is written without a default check, so it appears in every encoded output.
        composite.encodeSerializableElement(mySerialDesc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(mySerialDesc)
    }
}
