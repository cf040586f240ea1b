/*
 * Converts TopicsSelectorInput to and from kotlinx.serialization formats as a structure of a
 * required link plus two optional, nullable lists, selectedTopicIds and selectedSearchTopicIds.
 * Element indices 0 to 2 fixed by the descriptor are shared by childSerializers, deserialize and
 * serialize. The list serializers come from slots 1 and 2 of TopicsSelectorInput.serializers in
 * each place. Decoding takes elements in any order, ORs one bit per element into a mask and passes
 * mask and values to the constructor. Encoding always writes link and writes each list unless it
 * is empty and the format leaves out defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedSearchTopicIds
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedTopicIds
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TopicsSelectorInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TopicsSelectorInputSerializer : GeneratedSerializer<TopicsSelectorInput> {
    /**
     * Index 0 is link, which is required. Indices 1 and 2 are the two lists, both optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TopicsSelectorInput",
            this,
            3
        ).apply {
            addElement("link", false)
            addElement("selectedTopicIds", true)
            addElement("selectedSearchTopicIds", true)
        }

    /**
     * Returns serializers in element order. Slots 1 and 2 are wrapped in nullable to match the
     * nullable element calls used for the two lists.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TopicsSelectorInput.serializers
        return arrayOf(InputLinkTypeSerializer, (serializers[1].value as KSerializer<Any>).nullable, (serializers[2].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): TopicsSelectorInput {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var link: InputLinkType? = null
        var reading = true
        // one bit per element that was present in the input
        var bitMask0: Int = 0
        var selectedTopicIds: List<String>? = null
        var selectedSearchTopicIds: List<String>? = null
        // Loops until decodeElementIndex returns DECODE_DONE (-1), accepting elements in any
        // order.
        while (reading) {
            when (val index: Int = composite.decodeElementIndex(desc)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    link = composite.decodeSerializableElement(desc, 0, InputLinkTypeSerializer, link)
                    // Each element sets its own bit: link 1, selectedTopicIds 2,
                    // selectedSearchTopicIds 4. For example, link and selectedSearchTopicIds alone
                    // give 1 or 4 = 5.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // Nullable decoding lets an explicit null through, leaving the list null while
                    // still setting bit 2.
                    selectedTopicIds = composite.decodeNullableSerializableElement(desc, 1, TopicsSelectorInput.serializers[1].value as KSerializer<List<String>>, selectedTopicIds)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // The same rule applies at index 2: a null value still counts as present and
                    // sets bit 4.
                    selectedSearchTopicIds = composite.decodeNullableSerializableElement(desc, 2, TopicsSelectorInput.serializers[2].value as KSerializer<List<String>>, selectedSearchTopicIds)
                    bitMask0 = bitMask0 or 4
                }
                else -> {
                    // Any index other than -1, 0, 1 or 2 throws.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(desc)
        // The arguments are the mask first, then the values in element order.
        return TopicsSelectorInput(bitMask0, link, selectedTopicIds, selectedSearchTopicIds)
    }

    override fun serialize(encoder: Encoder, value: TopicsSelectorInput) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // link is required and is written with no default check.
        composite.encodeSerializableElement(desc, 0, InputLinkTypeSerializer, value.link)
        val selectedTopicIds = value.selectedTopicIds
        // Only an empty list is treated as the default. A null list is not equal to it, so it is
        // written as an explicit null even with defaults off.
        if (composite.shouldEncodeElementDefault(desc, 1) || selectedTopicIds != emptyList<String>()) {
            composite.encodeNullableSerializableElement(desc, 1, TopicsSelectorInput.serializers[1].value as KSerializer<List<SelectedTopicIds>>, selectedTopicIds)
        }
        val selectedSearchTopicIds = value.selectedSearchTopicIds
        // Uses the same rule for index 2: with defaults off an empty list is skipped, while null
        // or a non-empty list is written.
        if (composite.shouldEncodeElementDefault(desc, 2) || selectedSearchTopicIds != emptyList<String>()) {
            composite.encodeNullableSerializableElement(desc, 2, TopicsSelectorInput.serializers[2].value as KSerializer<List<SelectedSearchTopicIds>>, selectedSearchTopicIds)
        }
        composite.endStructure(desc)
    }
}
