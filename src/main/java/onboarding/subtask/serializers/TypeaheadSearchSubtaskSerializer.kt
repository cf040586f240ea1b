/*
 * Converts TypeaheadSearchSubtask values to and from kotlinx.serialization formats as a single
 * optional, nullable String element, subtaskId. Decoding loops until DECODE_DONE, keeps the last
 * subtaskId read and sets bit 0x1 in a mask when the element appears, then passes the mask and the
 * value to the constructor. Encoding writes subtaskId only when it is non-null or the format
 * encodes defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TypeaheadSearchSubtask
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
object TypeaheadSearchSubtaskSerializer : GeneratedSerializer<TypeaheadSearchSubtask> {
    /**
     * There is one element and it is optional, so input without subtaskId decodes with mask 0 and
     * a null value instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TypeaheadSearchSubtask", this, 1
    ).apply {
        addElement("subtaskId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
    override fun deserialize(decoder: Decoder): TypeaheadSearchSubtask {
        val descriptor = this.descriptor
        val codec = decoder.beginStructure(descriptor)
        var flag = true
        // Bit mask of the elements present in the input
        var bitField0 = 0
        var tmp0: String? = null
        while (flag) {
            val index = codec.decodeElementIndex(descriptor)
            // Any index other than DECODE_DONE or 0 throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // An element that is present in the input with a null value still sets the
                    // bit, so mask 0x1 with a null subtaskId can be told apart from mask 0 with an
                    // absent one.
                    tmp0 = codec.decodeNullableSerializableElement(descriptor, index, String.serializer(), tmp0)
                    bitField0 = bitField0 or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        codec.endStructure(descriptor)

        return TypeaheadSearchSubtask(bitField0, tmp0)
    }

    override fun serialize(encoder: Encoder, value: TypeaheadSearchSubtask) {
        val descriptor = this.descriptor
        val codec = encoder.beginStructure(descriptor)

        // Any non-null subtaskId is written whatever its content; a null one is left out unless
        // the format encodes defaults.
        if (codec.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null)
            codec.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
        codec.endStructure(descriptor)
    }
}
