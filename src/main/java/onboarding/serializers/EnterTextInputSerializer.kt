// The plugin's descriptor and string serializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterTextInput
import kotlinx.serialization.builtins.nullable

/**
 * Converts EnterTextInput to and from any kotlinx.serialization format as a four-element
 * structure: index 0 is link, 1 is text, 2 is suggestionId and 3 is challengeResponse. The
 * descriptor, childSerializers, deserialize and serialize must all keep this same index order.
 */
object EnterTextInputSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    EnterTextInput
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // Passing this lets the descriptor get each element's descriptor from childSerializers, so
        // the count of 4 must match both the addElement calls and that array.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterTextInput", this, 4
            )
        // The true flag marks each element optional, so input that lacks it still decodes and the
        // field keeps its default.
        serialDesc.addElement("link", true)
        serialDesc.addElement("text", true)
        serialDesc.addElement("suggestionId", true)
        serialDesc.addElement("challengeResponse", true)
        descriptor = serialDesc
    }

    // Index 0 uses the plain string serializer because link is never null, while indices 1 to 3
    // accept null.
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): EnterTextInput {
        val dec = decoder.beginStructure(descriptor)
        var input1: String? = null
        var input2: String? = null
        var input3: String? = null
        var input4: String? = null
        // Bit mask of the elements actually read: 0x1 for index 0, 0x2 for 1, 0x4 for 2 and 0x8
        // for 3. Reading only link and suggestionId gives 0x1 or 0x4 = 0x5.
        var bits0 = 0
        // Elements may arrive in any order and some may be missing, so the loop runs until the
        // decoder reports DECODE_DONE. A repeated index overwrites the earlier value and leaves
        // the mask unchanged.
        loop@ while (true) {
            when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    input1 =
                        dec.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0x1
                }
                1 -> {
                    input2 =
                        dec.decodeNullableSerializableElement(
                            descriptor, 1, kotlinx.serialization.internal.StringSerializer, input2
                        )
                    bits0 = bits0 or 0x2
                }
                2 -> {
                    input3 =
                        dec.decodeNullableSerializableElement(
                            descriptor, 2, kotlinx.serialization.internal.StringSerializer, input3
                        )
                    bits0 = bits0 or 0x4
                }
                3 -> {
                    input4 =
                        dec.decodeNullableSerializableElement(
                            descriptor, 3, kotlinx.serialization.internal.StringSerializer, input4
                        )
                    bits0 = bits0 or 0x8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(
                    elementIndex
                )
            }
        }
        // Closes the structure before the result is built, so the decoder finishes the whole
        // object first.
        dec.endStructure(descriptor)
        // The mask comes first and the values follow in index order, which lets the constructor
        // tell a field that was absent from one decoded as null.
        return EnterTextInput(
            bits0, input1, input2, input3, input4,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: EnterTextInput
    ) {
        val output = encoder.beginStructure(descriptor)
        // An element is written only when the format asks for defaults or the value differs from
        // its default, which is "" for link and null for the others. With defaults off, a value
        // with only text set writes element 1 alone.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
            output.encodeStringElement(descriptor, 0, value.link)
        }
        if(output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.text)
        }
        if(output.shouldEncodeElementDefault(descriptor, 2) || value.suggestionId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.suggestionId)
        }
        if(output.shouldEncodeElementDefault(descriptor, 3) || value.challengeResponse != null) {
            output.encodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.StringSerializer, value.challengeResponse)
        }
        output.endStructure(descriptor)
    }
}
