/*
 * Converts SecurityKeySubtask to and from a structure holding a single optional, nullable String
 * element, subtaskId, at index 0. deserialize reads elements until the decoder signals the end,
 * remembering the value and a presence mask. It then closes the structure and passes both to the
 * SecurityKeySubtask constructor. serialize skips subtaskId when it is null, unless the format is
 * configured to encode default values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SecurityKeySubtask
import kotlinx.serialization.ExperimentalSerializationApi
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

object SecurityKeySubtaskSerializer : GeneratedSerializer<SecurityKeySubtask> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SecurityKeySubtask", this, 1)
    .apply {
        addElement("subtaskId", true)
    }

    /**
     * The single entry lines up with descriptor index 0. The nullable wrapper permits an explicit
     * null value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SecurityKeySubtask {
        @OptIn(ExperimentalSerializationApi::class)
        val descriptor: SerialDescriptor = descriptor
        
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var default: String? = null
        // one bit per element that was present in the input
        var mask: Int = 0
        var z = true

        while (z) {
            // A -1 from the decoder ends the loop. Index 0 is subtaskId, and anything else is
            // rejected with UnknownFieldException rather than skipped.
            var decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                default = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), default) as String?
                mask = mask or 1
            } else {
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Example: input with subtaskId "a" returns mask 1 and "a", while input without it returns
        // mask 0 and null.
        return SecurityKeySubtask(mask, default)
    }
    
    override fun serialize(encoder: Encoder, value: SecurityKeySubtask) {
        val descriptor: SerialDescriptor = descriptor
        val song = value
        val beginStructure = encoder.beginStructure(descriptor)

        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || song.subtaskId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), song.subtaskId)
        }

        beginStructure.endStructure(descriptor)
    }


}
