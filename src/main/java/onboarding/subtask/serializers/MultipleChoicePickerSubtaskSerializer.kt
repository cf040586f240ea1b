/*
 * Converts MultipleChoicePickerSubtask to and from kotlinx.serialization formats using a single
 * optional element, subtaskId. deserialize reads it when present, records bit 0 in a mask, and
 * passes the mask and value to the constructor. serialize writes subtaskId only when it is
 * non-null or the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MultipleChoicePickerSubtask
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
object MultipleChoicePickerSubtaskSerializer : GeneratedSerializer<MultipleChoicePickerSubtask> {
    /**
     * There is one element, marked optional, so empty encoded input still decodes without error.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.MultipleChoicePickerSubtask", this, 1) {
        init {
            addElement("subtaskId", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable
    )

    /**
     * With empty input, the loop ends at once and the constructor receives mask 0 and a null
     * subtaskId. If the element is read, the mask is 1.
     */
    override fun deserialize(decoder: Decoder): MultipleChoicePickerSubtask {
        // bit n is set once element n has been read
        var bitMask0 = 0
        val decoder = decoder.beginStructure(descriptor)
        var subtaskId: String? = null
        loop@ while (true) {
            val nextIndex = decoder.decodeElementIndex(descriptor)
            when (nextIndex) {
                0 -> {
                    subtaskId = decoder.decodeNullableSerializableElement(descriptor, nextIndex, String.serializer(), subtaskId)
                    bitMask0 = bitMask0.or(1 shl 0)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        // Closes the composite decoder opened by beginStructure, after DECODE_DONE.
        decoder.endStructure(descriptor)
        return MultipleChoicePickerSubtask(
                bitMask0,
                subtaskId
        )
    }

    override fun serialize(encoder: Encoder, obj: MultipleChoicePickerSubtask) {
        val output = encoder.beginStructure(descriptor)
        output.apply {
            // A null subtaskId, written to a format that skips defaults, produces an empty
            // structure.
            if (shouldEncodeElementDefault(descriptor, 0) || obj.subtaskId != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.subtaskId)
            }
        }
        output.endStructure(descriptor)
    }
}
