// The plugin's descriptor and string serializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedCustomInterest
import kotlinx.serialization.builtins.nullable

/**
 * Maps SelectedCustomInterest to a three-element structure: index 0 is customInterest, 1 is
 * tttToken and 2 is uttToken. The descriptor, childSerializers and both directions must keep this
 * order.
 */
object SelectedCustomInterestSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    SelectedCustomInterest
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // Passing this lets the descriptor obtain element descriptors from childSerializers, so
        // the count of 3 must match the addElement calls.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedCustomInterest", this, 3
            )
        // All three elements are optional, so input that lacks any of them still decodes and those
        // fields keep their defaults.
        serialDesc.addElement("customInterest", true)
        serialDesc.addElement("tttToken", true)
        serialDesc.addElement("uttToken", true)
        descriptor = serialDesc
    }

    // customInterest is decoded as a non-null string, while both tokens may be null.
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): SelectedCustomInterest {
        val dec = decoder.beginStructure(descriptor)
        var input1: String? = null
        var input2: String? = null
        var input3: String? = null
        // Bits 0x1, 0x2 and 0x4 mark customInterest, tttToken and uttToken as read. Input with
        // customInterest and uttToken gives 0x5.
        var bits0 = 0
        // Reads elements in any order until DECODE_DONE, and a repeated element replaces the
        // earlier value.
        loop@ while (true) {
            // Indices other than 0 to 2 raise UnknownFieldException.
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
                else -> throw kotlinx.serialization.UnknownFieldException(
                    elementIndex
                )
            }
        }
        dec.endStructure(descriptor)
        // As in FetchPersistedDataInputSerializer, the first value precedes the mask, following
        // this constructor's parameter order.
        return SelectedCustomInterest(
            input1, bits0, input2, input3,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: SelectedCustomInterest
    ) {
        val output = encoder.beginStructure(descriptor)
        // Each element is written only if the format asks for defaults or the value differs from
        // its default, which is "" for customInterest and null for the tokens. With defaults off,
        // an empty customInterest and a null tttToken are both left out.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.customInterest != "") {
            output.encodeStringElement(descriptor, 0, value.customInterest)
        }
        if(output.shouldEncodeElementDefault(descriptor, 1) || value.tttToken != null) {
            output.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.tttToken)
        }
        if(output.shouldEncodeElementDefault(descriptor, 2) || value.uttToken != null) {
            output.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.uttToken)
        }
        output.endStructure(descriptor)
    }
}
