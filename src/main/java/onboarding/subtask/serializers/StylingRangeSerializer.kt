/*
 * Converts StylingRange to and from a three-element structure: fromIndex and toIndex (nullable
 * Int) and stylingType. All three are optional. The stylingType serializer is taken from
 * StylingRange.childSerializers at index 2, and the two Int fields use Int.serializer() directly.
 * Decoding records each element seen in a bit mask and passes it, with the values, to the
 * StylingRange constructor. Encoding skips null fields unless the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StylingRange
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StylingType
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
object StylingRangeSerializer: GeneratedSerializer<StylingRange> {

    override val descriptor: SerialDescriptor

    init {
        // The count of 3 must match the three addElement calls and the cases 0 to 2 in
        // deserialize.
        val serialDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StylingRange", this, 3)
        // All elements are optional, so a range may arrive with either bound, or the type, absent.
        serialDesc.addElement("fromIndex", true)
        serialDesc.addElement("toIndex", true)
        serialDesc.addElement("stylingType", true)
        descriptor = serialDesc
    }
    

    /**
     * Only entry 2 of StylingRange.childSerializers is read. All three entries are nullable so
     * that absent or null fields can be encoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = StylingRange.childSerializers
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            childSerializers[2].value.nullable,
            
        )
    }

    override fun deserialize(decoder: Decoder): StylingRange {
        val serialDesc = descriptor
        val streamInput = decoder.beginStructure(serialDesc)
        // Fetched once so that case 2 below indexes this array.
        val childSerializers = StylingRange.childSerializers
        var fromIndex: Int? = null
        var toIndex: Int? = null
        var stylingType: StylingType? = null
        // one bit per field seen in the input
        var bitField0 = 0
        // Loops until DECODE_DONE. For example, input with only toIndex gives bitField0 = 0x2 and
        // null fromIndex and stylingType. The two bounds are stored as read, with no check on
        // their order or range. Any other index throws UnknownFieldException.
        loop@ while (true) {
            when (val index = streamInput.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    fromIndex = streamInput.decodeNullableSerializableElement(serialDesc, 0, Int.serializer(), fromIndex)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    toIndex = streamInput.decodeNullableSerializableElement(serialDesc, 1, Int.serializer(), toIndex)
                    bitField0 = bitField0 or 0x2
                }
                2 -> {
                    // The serializer entry is untyped, so the result is cast to StylingType?.
                    stylingType = streamInput.decodeNullableSerializableElement(serialDesc, 2, childSerializers[2].value, stylingType) as StylingType?
                    bitField0 = bitField0 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop ends so that the structure is closed before the result is built.
        streamInput.endStructure(serialDesc)
        return StylingRange(bitField0, fromIndex, toIndex, stylingType)
    }

    override fun serialize(encoder: Encoder, value: StylingRange) {
        val serialDesc = descriptor
        val streamOutput = encoder.beginStructure(serialDesc)
        // A null bound is omitted when the format skips defaults. On decode its bit stays clear
        // and the field stays null, so null round-trips as absent.
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 0) || value.fromIndex != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 0, Int.serializer(), value.fromIndex)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 1) || value.toIndex != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), value.toIndex)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 2) || value.stylingType != null) {
            // This reads the same entry 2 that deserialize uses, so encoding and decoding use one
            // serializer.
            streamOutput.encodeNullableSerializableElement(serialDesc, 2, StylingRange.childSerializers[2].value, value.stylingType)
        }
        streamOutput.endStructure(serialDesc)
    }
}
