/*
 * Converts EmailContactsSyncSubtask to and from a structure with a single optional element,
 * subtaskId, which is a nullable String. Deserialize loops over element indices, keeps the last
 * subtaskId read, and passes the constructor a mask that is 0x1 if the element appeared and 0
 * otherwise.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailContactsSyncSubtask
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
object EmailContactsSyncSubtaskSerializer: GeneratedSerializer<EmailContactsSyncSubtask> {

    override val descriptor: SerialDescriptor

    init {
        // The element count of 1 must match the single addElement call and the single index
        // accepted in deserialize.
        val serialDesc = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EmailContactsSyncSubtask", this, 1)
        serialDesc.addElement("subtaskId", true)
        descriptor = serialDesc
    }
    

    /**
     * There is one entry, the nullable String serializer for subtaskId at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            
        )
    }

    override fun deserialize(decoder: Decoder): EmailContactsSyncSubtask {
        val serialDesc = descriptor
        val streamInput = decoder.beginStructure(serialDesc)
        var subtaskId: String? = null
        // one bit per field seen in the input
        var bitField0 = 0
        // Exits on DECODE_DONE, and any index besides 0 throws UnknownFieldException. An empty
        // structure yields bitField0 = 0 and subtaskId null.
        loop@ while (true) {
            when (val index = streamInput.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    subtaskId = streamInput.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), subtaskId)
                    bitField0 = bitField0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        streamInput.endStructure(serialDesc)
        return EmailContactsSyncSubtask(bitField0, subtaskId)
    }

    override fun serialize(encoder: Encoder, value: EmailContactsSyncSubtask) {
        val serialDesc = descriptor
        val streamOutput = encoder.beginStructure(serialDesc)
        // With subtaskId null and a format that skips defaults, nothing is written between begin
        // and end. That empty structure decodes back to a null subtaskId with a zero mask.
        if (streamOutput.shouldEncodeElementDefault(serialDesc, 0) || value.subtaskId != null) {
            streamOutput.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.subtaskId)
        }
        streamOutput.endStructure(serialDesc)
    }
}
