/*
 * Converts ChoiceSelectionInput to and from any kotlinx.serialization format as a structure of
 * three optional elements: link, selectedChoices and primaryChoice. The descriptor fixes each
 * element's name and its index from 0 to 2. childSerializers, deserialize and serialize all refer
 * to elements by those same indices, so all four must change together. Decoding takes elements in
 * whatever order the decoder reports them, notes each one seen in a bit mask and passes the mask
 * with the values to the constructor. Encoding skips an element that still holds its default
 * unless the format asks for defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ChoiceSelectionInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ChoiceSelectionInputSerializer :
    GeneratedSerializer<ChoiceSelectionInput> {
    /**
     * The order of addElement calls sets the indices used below. The descriptor is given this
     * serializer so that it can ask childSerializers for each element's type.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.ChoiceSelectionInput",
            this,
            3
        ).apply {
            // The true flag marks each element optional, so input may leave any of them out.
            addElement("link", true)
            addElement("selectedChoices", true)
            addElement("primaryChoice", true)
        }

    /**
     * Returns one serializer per element, in descriptor order. The list serializer comes from slot
     * 1 of ChoiceSelectionInput.serializers, the same slot deserialize and serialize use. It is
     * made nullable to match the nullable element calls there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            (ChoiceSelectionInput.serializers[1].value as KSerializer<Any>).nullable,
            String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ChoiceSelectionInput {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var link: String? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        var selectedChoices: List<String>? = null
        var primaryChoice: String? = null
        // Runs until decodeElementIndex returns CompositeDecoder.DECODE_DONE (-1). Formats may
        // report elements in any order or leave them out.
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    link = composite.decodeStringElement(desc, 0)
                    // Bits are ORed, so order does not matter and a repeated element changes
                    // nothing. For example, input holding only link and primaryChoice ends with
                    // mask 1 or 4 = 5.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // The value read so far is passed as previousValue for a repeated element. An
                    // explicit null leaves selectedChoices null but still sets bit 2.
                    selectedChoices = composite.decodeNullableSerializableElement(desc, 1, ChoiceSelectionInput.serializers[1].value as KSerializer<List<String>>, selectedChoices)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    primaryChoice = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), primaryChoice)
                    bitMask0 = bitMask0 or 4
                }
                else -> {
                    // Any index other than -1, 0, 1 or 2 stops decoding with this exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the object is built, so the decoder finishes consuming it
        // even if construction later fails.
        composite.endStructure(desc)
        // The constructor takes primaryChoice before selectedChoices, which is the reverse of
        // element order, so arguments must not be reordered to follow the descriptor.
        return ChoiceSelectionInput(bitMask0, link, primaryChoice, selectedChoices)
    }

    override fun serialize(encoder: Encoder, value: ChoiceSelectionInput) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        val link = value.link
        // An empty link counts as the default. With defaults off, link "" writes nothing for
        // element 0, while link "a" is written.
        if (composite.shouldEncodeElementDefault(desc, 0) || link != "") {
            composite.encodeStringElement(desc, 0, link)
        }
        val selectedChoices = value.selectedChoices
        // Null is not equal to the empty list, so a null selectedChoices is written as an explicit
        // null, while an empty list is skipped when defaults are off.
        if (composite.shouldEncodeElementDefault(desc, 1) || selectedChoices != emptyList<String>()) {
            composite.encodeNullableSerializableElement(desc, 1, ChoiceSelectionInput.serializers[1].value as KSerializer<List<String>>, selectedChoices)
        }
        val primaryChoice = value.primaryChoice
        // primaryChoice is left out only when it is null and the format does not encode defaults.
        if (composite.shouldEncodeElementDefault(desc, 2) || primaryChoice != null) {
            composite.encodeNullableSerializableElement(desc, 2, String.serializer(), primaryChoice)
        }
        composite.endStructure(desc)
    }
}
