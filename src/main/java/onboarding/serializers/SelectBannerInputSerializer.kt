// The plugin's descriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectBannerInput

/**
 * Maps SelectBannerInput to a one-element structure whose only element, link at index 0, is a
 * nested value handled by InputLinkTypeSerializer.
 */
object SelectBannerInputSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    SelectBannerInput
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The count of 1 must equal the single addElement call and the one-entry childSerializers
        // array.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectBannerInput", this, 1                ,)
        // false marks link required, so serialize writes it every time.
        serialDesc.addElement("link", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            InputLinkTypeSerializer,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): SelectBannerInput {
        val dec = decoder.beginStructure(descriptor)
        var input1: InputLinkType? = null
        // Set to 0x1 once link is read, and left at 0 if the input has no link.
        var bits0 = 0
        loop@ while (true) {
            // Any index other than 0 raises UnknownFieldException.
            when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    input1 =
                        dec.decodeSerializableElement(
                            descriptor, 0, InputLinkTypeSerializer, input1
                        )
                    bits0 = bits0 or 0x1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(
                    elementIndex
                )
            }
        }
        dec.endStructure(descriptor)
        // Here the link value comes before the mask, matching this constructor's parameter order.
        return SelectBannerInput(
            input1, bits0
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: SelectBannerInput
    ) {
        val output = encoder.beginStructure(descriptor)
        run {
            // Encoded without a default check because the element is not optional.
            output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
        }
        output.endStructure(descriptor)
    }
}
