// The plugin's descriptor and string serializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedInterestIds

/**
 * Maps SelectedInterestIds to a one-element structure that holds interestId as a non-null string
 * at index 0.
 */
object SelectedInterestIdsSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    SelectedInterestIds
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // Passing this lets the descriptor take the element descriptor from childSerializers, so
        // the count of 1 must match the single addElement call.
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedInterestIds", this, 1
            )
        // Optional, so an empty object decodes with interestId at its default and a mask of 0.
        serialDesc.addElement("interestId", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): SelectedInterestIds {
        val dec = decoder.beginStructure(descriptor)
        var input1: String? = null
        // Becomes 0x1 once interestId is read, and a repeated interestId keeps it at 0x1.
        var bits0 = 0
        loop@ while (true) {
            // Any index besides 0 raises UnknownFieldException.
            when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    input1 =
                        dec.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0x1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(
                    elementIndex
                )
            }
        }
        dec.endStructure(descriptor)
        // The mask comes first, then the value, which is still null here when interestId was
        // absent.
        return SelectedInterestIds(
            bits0, input1,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: SelectedInterestIds
    ) {
        val output = encoder.beginStructure(descriptor)
        // An empty interestId is omitted unless the format asks for defaults, while any non-empty
        // one is always written.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.interestId != "") {
            output.encodeStringElement(descriptor, 0, value.interestId)
        }
        output.endStructure(descriptor)
    }
}
