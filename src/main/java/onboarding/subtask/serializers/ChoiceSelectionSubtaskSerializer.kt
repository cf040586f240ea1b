/*
 * Converts ChoiceSelectionSubtask to and from any kotlinx.serialization format as a structure of
 * sixteen indexed elements. The descriptor built in init fixes each element's name, its index and
 * whether it may be absent. childSerializers, deserialize and serialize all address elements by
 * those same indices, so the order of the addElement calls, the childSerializers array and the
 * when branches must stay aligned. Decoding collects elements in whatever order the format yields
 * them and records each index it sees in a bit mask, which goes to the constructor with the
 * values. Encoding writes the required elements every time and the optional ones only when
 * non-null or when the format asks for defaults.
 */
package onboarding.subtask.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ComponentCollection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Header
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLinkOptions
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.PrimarySelection
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Search
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SelectionType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowMoreButton
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object ChoiceSelectionSubtaskSerializer : GeneratedSerializer<ChoiceSelectionSubtask> {
    /**
     * The serial name is the fully qualified class name, and the element count 16 must equal the
     * number of addElement calls in init, one for each index from 0 to 15.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceSelectionSubtask", this, 16)

    init {

        // The cast reaches addElement, which the concrete descriptor type has and the
        // SerialDescriptor interface does not.
        val descriptor = descriptor as PluginGeneratedSerialDescriptor
        // The second argument marks an element optional. Only selectionType, choices, nextLink and
        // style (indices 0, 1, 4 and 5) pass false, which matches the unconditional writes in
        // serialize.
        descriptor.addElement("selectionType", false)
        descriptor.addElement("choices", false)
        descriptor.addElement("primaryText", true)
        descriptor.addElement("secondaryText", true)
        descriptor.addElement("nextLink", false)
        descriptor.addElement("style", false)
        descriptor.addElement("skipLink", true)
        descriptor.addElement("nextLinkOptions", true)
        descriptor.addElement("search", true)
        descriptor.addElement("sections", true)
        // The element is named header_, like the property read in serialize, while deserialize
        // keeps it in a local called header.
        descriptor.addElement("header_", true)
        descriptor.addElement("selectedChoices", true)
        descriptor.addElement("detailText", true)
        descriptor.addElement("showMore", true)
        descriptor.addElement("primarySelection", true)
        descriptor.addElement("componentCollection", true)
    }

    /**
     * Returns one serializer per index, in descriptor order. Optional elements are wrapped with
     * nullable so that a null can be written or read, while the required ones, such as nextLink
     * with plain NavigationLinkSerializer, are not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only indices 0, 1, 5, 9 and 11 come from the class's own childSerializers array, whose
        // entries are read through value and cast to the element type; the other indices name
        // serializers from this package directly.
        val childSerializers = ChoiceSelectionSubtask.childSerializers
        return arrayOf(
            childSerializers[0].value as KSerializer<SelectionType>,
            childSerializers[1].value as KSerializer<List<*>>,
            RichTextSerializer.nullable,
            RichTextSerializer.nullable,
            NavigationLinkSerializer,
            childSerializers[5].value as KSerializer<ChoiceSelectionStyle>,
            NavigationLinkSerializer.nullable,
            NavigationLinkOptionsSerializer.nullable,
            SearchSerializer.nullable,
            (childSerializers[9].value as KSerializer<List<*>>).nullable,
            HeaderSerializer.nullable,
            (childSerializers[11].value as KSerializer<List<*>>).nullable,
            RichTextSerializer.nullable,
            ShowMoreButtonSerializer.nullable,
            PrimarySelectionSerializer.nullable,
            ComponentCollectionSerializer.nullable
        )
    }

    /**
     * Opens a composite decoder and asks it for element indices until the end marker. Each element
     * is decoded with the serializer for its index into a local and flagged in bitMask, and after
     * endStructure the locals and the mask build the result.
     */
    override fun deserialize(decoder: Decoder): ChoiceSelectionSubtask {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = ChoiceSelectionSubtask.childSerializers
        // Bit n is set when element n is read. For example, a payload holding only the four
        // required elements gives 0x01 or 0x02 or 0x10 or 0x20 = 0x33.
        var bitMask = 0

        // Every local starts null, so an element the input never mentions reaches the constructor
        // as null with its bit clear.
        var selectionType: SelectionType? = null
        var choices: List<*>? = null
        var primaryText: RichText? = null
        var secondaryText: RichText? = null
        var nextLink: NavigationLink? = null
        var style: ChoiceSelectionStyle? = null
        var skipLink: NavigationLink? = null
        var nextLinkOptions: NavigationLinkOptions? = null
        var search: Search? = null
        var sections: List<*>? = null
        var header: Header? = null
        var selectedChoices: List<*>? = null
        var detailText: RichText? = null
        var showMore: ShowMoreButton? = null
        var primarySelection: PrimarySelection? = null
        var componentCollection: ComponentCollection? = null

        var decoding = true
        while (decoding) {
            // The format chooses the order of the indices, and -1 marks the end of the structure
            // and stops the loop.
            val index = dec.decodeElementIndex(descriptor)
            // Any index other than -1 through 15 throws UnknownFieldException, which leaves the
            // loop before endStructure is called.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // If an element repeats, it is decoded again with the earlier result passed as
                    // the previous value, and setting its bit again leaves the mask unchanged.
                    selectionType = dec.decodeSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<SelectionType>, selectionType)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    choices = dec.decodeSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<List<*>>, choices)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    // Optional elements go through decodeNullableSerializableElement with the bare
                    // serializer, so an explicit null in the input is accepted and still sets the
                    // bit.
                    primaryText = dec.decodeNullableSerializableElement(descriptor, 2, RichTextSerializer, primaryText)
                    bitMask = bitMask or 0x04
                }
                3 -> {
                    secondaryText = dec.decodeNullableSerializableElement(descriptor, 3, RichTextSerializer, secondaryText)
                    bitMask = bitMask or 0x08
                }
                4 -> {
                    // nextLink is required, so it uses the non-nullable call. skipLink at index 6
                    // uses the same NavigationLinkSerializer but may be null.
                    nextLink = dec.decodeSerializableElement(descriptor, 4, NavigationLinkSerializer, nextLink)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    style = dec.decodeSerializableElement(descriptor, 5, childSerializers[5].value as KSerializer<ChoiceSelectionStyle>, style)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    skipLink = dec.decodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, skipLink)
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    nextLinkOptions = dec.decodeNullableSerializableElement(descriptor, 7, NavigationLinkOptionsSerializer, nextLinkOptions)
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    search = dec.decodeNullableSerializableElement(descriptor, 8, SearchSerializer, search)
                    bitMask = bitMask or 0x100
                }
                9 -> {
                    // sections and selectedChoices reuse the list serializers from the class's
                    // childSerializers without the nullable wrapper, because the nullable decode
                    // call handles null itself.
                    sections = dec.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as KSerializer<List<*>>, sections)
                    bitMask = bitMask or 0x200
                }
                10 -> {
                    header = dec.decodeNullableSerializableElement(descriptor, 10, HeaderSerializer, header)
                    bitMask = bitMask or 0x400
                }
                11 -> {
                    selectedChoices = dec.decodeNullableSerializableElement(descriptor, 11, childSerializers[11].value as KSerializer<List<*>>, selectedChoices)
                    bitMask = bitMask or 0x800
                }
                12 -> {
                    detailText = dec.decodeNullableSerializableElement(descriptor, 12, RichTextSerializer, detailText)
                    bitMask = bitMask or 0x1000
                }
                13 -> {
                    showMore = dec.decodeNullableSerializableElement(descriptor, 13, ShowMoreButtonSerializer, showMore)
                    bitMask = bitMask or 0x2000
                }
                14 -> {
                    primarySelection = dec.decodeNullableSerializableElement(descriptor, 14, PrimarySelectionSerializer, primarySelection)
                    bitMask = bitMask or 0x4000
                }
                15 -> {
                    componentCollection = dec.decodeNullableSerializableElement(descriptor, 15, ComponentCollectionSerializer, componentCollection)
                    bitMask = bitMask or 0x8000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Runs only after the loop has seen -1, closing the structure that beginStructure opened
        // before the object is built.
        dec.endStructure(descriptor)
        // The mask comes first, then the sixteen values in index order, with the local header
        // filling slot 10.
        return ChoiceSelectionSubtask(
            bitMask, selectionType, choices, primaryText, secondaryText, nextLink, style, skipLink, nextLinkOptions,
            search, sections, header, selectedChoices, detailText, showMore, primarySelection, componentCollection
        )
    }

    /**
     * Opens a composite encoder, writes the elements in ascending index order and closes the
     * structure: required ones unconditionally, the rest only when the condition before each is
     * met.
     */
    override fun serialize(encoder: Encoder, value: ChoiceSelectionSubtask) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = ChoiceSelectionSubtask.childSerializers

        // Indices 0, 1, 4 and 5 are written on every call, whatever their value.
        output.encodeSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<SelectionType>, value.selectionType)
        output.encodeSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<List<*>>, value.choices)
        // Each optional element is skipped when null unless shouldEncodeElementDefault returns
        // true for its index. For example, a null primaryText is omitted by default, but a format
        // that asks for defaults gets the null written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.primaryText != null) {
            output.encodeNullableSerializableElement(descriptor, 2, RichTextSerializer, value.primaryText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.secondaryText != null) {
            output.encodeNullableSerializableElement(descriptor, 3, RichTextSerializer, value.secondaryText)
        }
        output.encodeSerializableElement(descriptor, 4, NavigationLinkSerializer, value.nextLink)
        output.encodeSerializableElement(descriptor, 5, childSerializers[5].value as KSerializer<ChoiceSelectionStyle>, value.style)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.skipLink != null) {
            output.encodeNullableSerializableElement(descriptor, 6, NavigationLinkSerializer, value.skipLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.nextLinkOptions != null) {
            output.encodeNullableSerializableElement(descriptor, 7, NavigationLinkOptionsSerializer, value.nextLinkOptions)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.search != null) {
            output.encodeNullableSerializableElement(descriptor, 8, SearchSerializer, value.search)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.sections != null) {
            output.encodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as KSerializer<List<*>>, value.sections)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.header_ != null) {
            output.encodeNullableSerializableElement(descriptor, 10, HeaderSerializer, value.header_)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.selectedChoices != null) {
            output.encodeNullableSerializableElement(descriptor, 11, childSerializers[11].value as KSerializer<List<*>>, value.selectedChoices)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.detailText != null) {
            output.encodeNullableSerializableElement(descriptor, 12, RichTextSerializer, value.detailText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.showMore != null) {
            output.encodeNullableSerializableElement(descriptor, 13, ShowMoreButtonSerializer, value.showMore)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.primarySelection != null) {
            output.encodeNullableSerializableElement(descriptor, 14, PrimarySelectionSerializer, value.primarySelection)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.componentCollection != null) {
            output.encodeNullableSerializableElement(descriptor, 15, ComponentCollectionSerializer, value.componentCollection)
        }

        // Closes the structure opened by beginStructure after every element write has been issued.
        output.endStructure(descriptor)
    }
}
