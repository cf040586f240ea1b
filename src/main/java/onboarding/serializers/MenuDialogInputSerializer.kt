/*
 * Converts MenuDialogInput to and from kotlinx.serialization formats as a structure with one
 * required element, link, which InputLinkTypeSerializer handles. deserialize pulls element indices
 * until the end marker, keeping the link and a bit showing it was present, and builds the object
 * from them. serialize writes link unconditionally.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MenuDialogInput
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
object MenuDialogInputSerializer : GeneratedSerializer<MenuDialogInput> {
    /**
     * Only one element, link, at index 0. It is marked required with false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MenuDialogInput",
            this,
            1
        ).apply {
            addElement("link", false)
        }

    /**
     * Matches the single element declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(InputLinkTypeSerializer)

    override fun deserialize(decoder: Decoder): MenuDialogInput {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var link: InputLinkType? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        // Continues until DECODE_DONE (-1) is returned.
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // The prior value is given as previousValue if link repeats.
                    link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                    // With one element the mask is either 0 or 1. When it is 0, link stays null
                    // for the constructor.
                    bitMask0 = 1
                }
                else -> {
                    // Any other index raises UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // The link comes first and the mask second in this constructor call.
        return MenuDialogInput(link, bitMask0)
    }

    override fun serialize(encoder: Encoder, value: MenuDialogInput) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        composite.endStructure(desc)
    }
}
