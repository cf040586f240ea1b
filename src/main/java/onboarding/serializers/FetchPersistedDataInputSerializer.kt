// The plugin's descriptor and string serializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.FetchPersistedDataInput
import kotlinx.serialization.builtins.nullable

/**
 * Maps FetchPersistedDataInput to a three-element structure: index 0 is link, 1 is
 * oneTapUserIdentifier and 2 is oneTapPassword. The descriptor, childSerializers, deserialize and
 * serialize all keep this order.
 */
object FetchPersistedDataInputSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    FetchPersistedDataInput
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // Passing this hands childSerializers to the descriptor for element descriptors, so the
        // element count of 3 must equal the number of addElement calls.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.FetchPersistedDataInput", this, 3
            )
        // All three elements are optional, so keys missing from the input leave the matching
        // fields at their defaults.
        serialDesc.addElement("link", true)
        serialDesc.addElement("oneTapUserIdentifier", true)
        serialDesc.addElement("oneTapPassword", true)
        descriptor = serialDesc
    }

    // Only link uses the non-null string serializer, so a null cannot be decoded for it; the other
    // two elements accept null.
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): FetchPersistedDataInput {
        val dec = decoder.beginStructure(descriptor)
        var input1: String? = null
        var input2: String? = null
        var input3: String? = null
        // Bits 0x1, 0x2 and 0x4 mark indices 0, 1 and 2 as read. Input holding only oneTapPassword
        // yields 0x4.
        var bits0 = 0
        // Runs until DECODE_DONE and takes elements in whatever order the format supplies them.
        loop@ while (true) {
            // An index outside 0 to 2 ends decoding with UnknownFieldException.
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
        // Unlike most of these serializers, the link value comes before the mask here, matching
        // this constructor's own parameter order.
        return FetchPersistedDataInput(
            input1, bits0, input2, input3,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: FetchPersistedDataInput
    ) {
        val output = encoder.beginStructure(descriptor)
        // Each element is skipped unless the format wants defaults or the value differs from ""
        // for link or null for the two nullable fields. With defaults off, a value with only link
        // set to "abc" writes element 0 alone.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
            output.encodeStringElement(descriptor, 0, value.link)
        }
        if(output.shouldEncodeElementDefault(descriptor, 1) || value.oneTapUserIdentifier != null) {
            output.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.oneTapUserIdentifier)
        }
        if(output.shouldEncodeElementDefault(descriptor, 2) || value.oneTapPassword != null) {
            output.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.oneTapPassword)
        }
        output.endStructure(descriptor)
    }
}
