// The plugin's descriptor and string serializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterUsernameInput
import kotlinx.serialization.builtins.nullable

/**
 * Maps EnterUsernameInput to a two-element structure, with link at index 0 and username at index
 * 1. The descriptor, childSerializers and both directions must agree on this order.
 */
object EnterUsernameInputSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    EnterUsernameInput
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // Passing this lets the descriptor take element descriptors from childSerializers, so the
        // count of 2 must match the addElement calls.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterUsernameInput", this, 2
            )
        // Both elements are optional, so an empty object decodes with both fields at their
        // defaults and a mask of 0.
        serialDesc.addElement("link", true)
        serialDesc.addElement("username", true)
        descriptor = serialDesc
    }

    // link is decoded as a non-null string, while username may be null.
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer.nullable,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): EnterUsernameInput {
        val dec = decoder.beginStructure(descriptor)
        var input1: String? = null
        var input2: String? = null
        // Records which elements were read: 0x1 for link and 0x2 for username, so reading both
        // gives 0x3.
        var bits0 = 0
        loop@ while (true) {
            // Any index other than 0 or 1 raises UnknownFieldException instead of being skipped.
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
                else -> throw kotlinx.serialization.UnknownFieldException(
                    elementIndex
                )
            }
        }
        dec.endStructure(descriptor)
        // The mask comes before the values, so the constructor can tell an absent username from
        // one decoded as null.
        return EnterUsernameInput(
            bits0, input1, input2,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: EnterUsernameInput
    ) {
        val output = encoder.beginStructure(descriptor)
        // link is written only when defaults are requested or it is not the empty string. The same
        // rule applies to username, which is skipped when it is null.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
            output.encodeStringElement(descriptor, 0, value.link)
        }
        if(output.shouldEncodeElementDefault(descriptor, 1) || value.username != null) {
            output.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.username)
        }
        output.endStructure(descriptor)
    }
}
