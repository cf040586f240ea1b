/*
 * Converts InterestPickerSubtask to and from a two-element structure: subtaskId (a nullable
 * String) and selectedItems (a nullable list of Long). Both elements are optional. The list
 * serializer is looked up in InterestPickerSubtask.childSerializers at index 1, and the same entry
 * is used for the descriptor's child list, for decoding and for encoding. Decoding sets one mask
 * bit per element seen and passes the mask to the constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InterestPickerSubtask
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
object InterestPickerSubtaskSerializer: GeneratedSerializer<InterestPickerSubtask> {

    override val descriptor: SerialDescriptor

    init {
        // The count of 2 must equal the addElement calls and the indices 0 and 1 handled below.
        val serialDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.InterestPickerSubtask", this, 2)
        serialDesc.addElement("subtaskId", true)
        serialDesc.addElement("selectedItems", true)
        descriptor = serialDesc
    }
    

    /**
     * Only entry 1 of InterestPickerSubtask.childSerializers is read; subtaskId uses the String
     * serializer directly. Both are made nullable because either value may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = InterestPickerSubtask.childSerializers
        return arrayOf(
            String.serializer().nullable,
            childSerializers[1].value.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): InterestPickerSubtask {
        val serialDesc = descriptor
        val streamInput = decoder.beginStructure(serialDesc)
        val childSerializers = InterestPickerSubtask.childSerializers    
        var subtaskId: String? = null
        var selectedItems: List<Long>? = null
        // one bit per field seen in the input
        var bitField0 = 0
        // Decodes elements in any order until DECODE_DONE. For example, selectedItems alone gives
        // bitField0 = 0x2 and a null subtaskId. Indices above 1 throw UnknownFieldException.
        loop@ while (true) {
            when (val index = streamInput.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    subtaskId = streamInput.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), subtaskId)
                    bitField0 = bitField0 or 0x1
                }
                1 -> {
                    // The serializer entry is untyped, so the decoded value is cast to
                    // List<Long>?. The current value is passed as the previous value in case the
                    // index repeats.
                    selectedItems = streamInput.decodeNullableSerializableElement(serialDesc, 1, childSerializers[1].value, selectedItems) as List<Long>?
                    bitField0 = bitField0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        streamInput.endStructure(serialDesc)
        return InterestPickerSubtask(bitField0, subtaskId, selectedItems)
    }

    override fun serialize(encoder: Encoder, value: InterestPickerSubtask) {
        val serialDesc = descriptor
        val streamOutput = encoder.beginStructure(serialDesc)
        // Each element is written only if it is non-null or the format asks for defaults. A null
        // is therefore usually omitted and decodes back to null with its bit clear.
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 0) || value.subtaskId != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.subtaskId)
        }
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 1) || value.selectedItems != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 1, InterestPickerSubtask.childSerializers[1].value, value.selectedItems)
        }
        streamOutput.endStructure(serialDesc)
    }
}
