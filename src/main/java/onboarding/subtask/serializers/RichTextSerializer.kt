/*
 * Converts RichText to and from a six-element structure: text, entities, style, size, alignment
 * and stylingRanges, at indices 0 to 5. Every element is optional and nullable. text uses the
 * String serializer, and the other five take their serializers from RichText.childSerializers at
 * the matching index. deserialize, serialize and childSerializers all rely on that index
 * alignment. Decoding accepts any subset of elements in any order, sets one mask bit per element
 * seen, and passes the mask with the values to the RichText constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Entity as RichTextEntity
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextSize
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichTextStyle
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StylingRange
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RichTextSerializer: GeneratedSerializer<RichText> {

    override val descriptor: SerialDescriptor

    init {
        // The count of 6 must equal the addElement calls and the cases 0 to 5 in deserialize.
        val serialDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText", this, 6)
        // All six are flagged optional, so a format may omit any of them.
        serialDesc.addElement("text", true)
        serialDesc.addElement("entities", true)
        serialDesc.addElement("style", true)
        serialDesc.addElement("size", true)
        serialDesc.addElement("alignment", true)
        serialDesc.addElement("stylingRanges", true)
        descriptor = serialDesc
    }
    

    /**
     * Entry i here pairs with descriptor element i. Entries 1 to 5 come from
     * RichText.childSerializers at the same index and are wrapped as nullable; entry 0 of that
     * array is not used.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = RichText.childSerializers
        return arrayOf(
            String.serializer().nullable,
            childSerializers[1].value.nullable,
            childSerializers[2].value.nullable,
            childSerializers[3].value.nullable,
            childSerializers[4].value.nullable,
            childSerializers[5].value.nullable,
            
        )
    }

    override fun deserialize(decoder: Decoder): RichText {
        val serialDesc = descriptor
        val streamInput = decoder.beginStructure(serialDesc)
        // Read once so that every case below indexes the same array.
        val childSerializers = RichText.childSerializers
        var text: String? = null
        var entities: List<RichTextEntity>? = null
        var style: RichTextStyle? = null
        var size: RichTextSize? = null
        var alignment: RichTextAlignment? = null
        var stylingRanges: List<StylingRange>? = null
        // one bit per field seen in the input
        var bitField0 = 0
        // Each case stores its value and sets the bit 1 shl index. For example, input holding text
        // and style gives 0x1 or 0x4 = 0x5, with the other four values null. Indices outside 0 to
        // 5 throw UnknownFieldException.
        loop@ while (true) {
            when (val index = streamInput.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed as the previous value, so a repeated index gives
                    // the serializer the earlier result.
                    text = streamInput.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), text)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    // The array entries are untyped, so each decoded value is cast to its field
                    // type; the same applies to cases 2 to 5.
                    entities = streamInput.decodeNullableSerializableElement(serialDesc, 1, childSerializers[1].value, entities) as List<RichTextEntity>?
                    bitField0 = bitField0 or 0x2
                }
                2 -> {
                    style = streamInput.decodeNullableSerializableElement(serialDesc, 2, childSerializers[2].value, style) as RichTextStyle?
                    bitField0 = bitField0 or 0x4
                }
                3 -> {
                    size = streamInput.decodeNullableSerializableElement(serialDesc, 3, childSerializers[3].value, size) as RichTextSize?
                    bitField0 = bitField0 or 0x8
                }
                4 -> {
                    alignment = streamInput.decodeNullableSerializableElement(serialDesc, 4, childSerializers[4].value, alignment) as RichTextAlignment?
                    bitField0 = bitField0 or 0x10
                }
                5 -> {
                    stylingRanges = streamInput.decodeNullableSerializableElement(serialDesc, 5, childSerializers[5].value, stylingRanges) as List<StylingRange>?
                    bitField0 = bitField0 or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after DECODE_DONE, to close the structure opened above before the result is
        // built.
        streamInput.endStructure(serialDesc)
        return RichText(bitField0, text, entities, style, size, alignment, stylingRanges)
    }

    override fun serialize(encoder: Encoder, value: RichText) {
        val serialDesc = descriptor
        val streamOutput = encoder.beginStructure(serialDesc)
        // This is the same array deserialize reads, so index i encodes with the serializer that
        // decodes element i.
        val childSerializers = RichText.childSerializers
        // Each element is written when it is non-null or when the format asks for defaults. With
        // defaults off, a RichText holding only text writes just index 0 and decodes back with
        // mask 0x1.
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 0) || value.text != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.text)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 1) || value.entities != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1].value, value.entities)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 2) || value.style != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 2, childSerializers[2].value, value.style)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 3) || value.size != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3].value, value.size)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 4) || value.alignment != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 4, childSerializers[4].value, value.alignment)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 5) || value.stylingRanges != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 5, childSerializers[5].value, value.stylingRanges)
        }
        streamOutput.endStructure(serialDesc)
    }
}
