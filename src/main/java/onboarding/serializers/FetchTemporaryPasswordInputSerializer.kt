// The plugin's descriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.FetchTemporaryPasswordInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.HiddenInputField
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType

/**
 * Maps FetchTemporaryPasswordInput to a two-element structure, with link at index 0 and password
 * at index 1. Both are nested values encoded by InputLinkTypeSerializer and
 * HiddenInputFieldSerializer.
 */
object FetchTemporaryPasswordInputSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    FetchTemporaryPasswordInput
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // Passing this lets the descriptor read element descriptors from childSerializers, so the
        // count of 2 must match the addElement calls.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.FetchTemporaryPasswordInput", this, 2
            )
        // false marks both elements required, unlike the optional string elements of the other
        // inputs, which is why serialize writes them without any default check.
        serialDesc.addElement("link", false)
        serialDesc.addElement("password", false)
        descriptor = serialDesc
    }

    // Order must follow the element indices: index 0 is handled by InputLinkTypeSerializer and
    // index 1 by HiddenInputFieldSerializer.
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            InputLinkTypeSerializer,
            HiddenInputFieldSerializer,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): FetchTemporaryPasswordInput {
        val dec = decoder.beginStructure(descriptor)
        var input1: InputLinkType? = null
        var input2: HiddenInputField? = null
        // 0x1 marks link as read and 0x2 marks password as read, so a complete input gives 0x3.
        var bits0 = 0
        loop@ while (true) {
            // Indices other than 0 and 1 raise UnknownFieldException.
            when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    input1 =
                        dec.decodeSerializableElement(
                            descriptor, 0, InputLinkTypeSerializer, input1
                        )
                    bits0 = bits0 or 0x1
                }
                1 -> {
                    input2 =
                        dec.decodeSerializableElement(
                            descriptor, 1, HiddenInputFieldSerializer, input2
                        )
                    bits0 = bits0 or 0x2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(
                    elementIndex
                )
            }
        }
        dec.endStructure(descriptor)
        // input1 or input2 stays null when its element never arrived. The mask, passed first,
        // tells the constructor which of the two were read.
        return FetchTemporaryPasswordInput(
            bits0, input1, input2,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: FetchTemporaryPasswordInput
    ) {
        val output = encoder.beginStructure(descriptor)
        // Both elements are encoded every time, in index order, because neither is marked
        // optional.
        run {
            output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, value.link)
            output.encodeSerializableElement(descriptor, 1, HiddenInputFieldSerializer, value.password)
        }
        output.endStructure(descriptor)
    }
}
