/*
 * Converts MultipleChoicePickerInput to and from kotlinx.serialization formats as a structure with
 * a required link and an optional, non-nullable choices list. deserialize collects elements in any
 * order, setting bit 1 for link and bit 2 for choices, then passes the mask, link and choices to
 * the constructor. serialize always writes link and writes choices only when it is non-empty or
 * the format encodes defaults. The list serializer is taken from slot 1 of
 * MultipleChoicePickerInput.serializers everywhere it is used.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MultipleChoicePickerInput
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
object MultipleChoicePickerInputSerializer : GeneratedSerializer<MultipleChoicePickerInput> {
    /**
     * Index 0 is link, which is required. Index 1 is choices, which is optional and may be absent
     * from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.MultipleChoicePickerInput",
            this,
            2
        ).apply {
            addElement("link", false)
            addElement("choices", true)
        }

    /**
     * The second entry is not wrapped in nullable, matching the non-nullable
     * decodeSerializableElement and encodeSerializableElement calls for choices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InputLinkTypeSerializer, MultipleChoicePickerInput.serializers[1].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): MultipleChoicePickerInput {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var link: InputLinkType? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        var choices: List<String>? = null
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                    // Bits are ORed so element order does not matter. Input with both elements
                    // yields 1 or 2 = 3, and input with only link yields 1.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // Decoded as non-nullable, so an explicit null for choices is not accepted
                    // through this call.
                    choices = composite.decodeSerializableElement(desc, 1, MultipleChoicePickerInput.serializers[1].value as KSerializer<List<String>>, choices)
                    bitMask0 = bitMask0 or 2
                }
                else -> {
                    // Indices beyond 0 and 1, other than -1, throw.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // Here the mask comes first, then the values in element order.
        return MultipleChoicePickerInput(bitMask0, link, choices)
    }

    override fun serialize(encoder: Encoder, value: MultipleChoicePickerInput) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // link is required, so it is written with no default check.
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        val choices = value.choices
        // An empty choices list counts as the default. With defaults off, an empty list is
        // skipped, while a list such as ["a"] is written.
        if (composite.shouldEncodeElementDefault(desc, 1) || choices != emptyList<String>()) {
            composite.encodeSerializableElement(desc, 1, MultipleChoicePickerInput.serializers[1].value as KSerializer<List<String>>, choices)
        }
        composite.endStructure(desc)
    }
}
