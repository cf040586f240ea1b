// The plugin's descriptor and string serializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedChoices

/**
 * Maps SelectedChoices to a one-element structure that holds choiceId as a non-null string at
 * index 0.
 */
object SelectedChoicesSerializer : kotlinx.serialization.internal.GeneratedSerializer<
    SelectedChoices
> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
                "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedChoices", this, 1
            )
        // Optional, so an empty object decodes with choiceId at its default and a mask of 0.
        serialDesc.addElement("choiceId", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.StringSerializer,
        )
    }

    override fun deserialize(
        decoder: kotlinx.serialization.encoding.Decoder
    ): SelectedChoices {
        val dec = decoder.beginStructure(descriptor)
        var input1: String? = null
        // Becomes 0x1 once choiceId is read. A duplicate choiceId overwrites the first value and
        // leaves the mask at 0x1.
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
        // The mask comes first, then the value, which stays null here when choiceId was absent.
        return SelectedChoices(
            bits0, input1,
        )
    }

    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: SelectedChoices
    ) {
        val output = encoder.beginStructure(descriptor)
        // An empty choiceId is omitted unless the format asks for defaults, while a non-empty one
        // such as "a" is always written.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.choiceId != "") {
            output.encodeStringElement(descriptor, 0, value.choiceId)
        }
        output.endStructure(descriptor)
    }
}
