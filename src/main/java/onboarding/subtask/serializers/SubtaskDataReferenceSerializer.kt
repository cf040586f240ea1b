// The plugin helpers used here are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReference
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps SubtaskDataReference, made of two optional strings, subtaskId and key, to and from a
 * kotlinx.serialization format.
 */
object SubtaskDataReferenceSerializer : GeneratedSerializer<SubtaskDataReference> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SubtaskDataReference", this, 2).apply {
        addElement("subtaskId", isOptional = true)
        addElement("key", isOptional = true)
    }

    /**
     * Both entries are the non-nullable StringSerializer, matching the primitive string reads and
     * writes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): SubtaskDataReference {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var bits0 = 0
        // Both start null and stay null when their element is absent, since neither is given a
        // default here.
        var local0: String? = null
        var local1: String? = null
        loop@while (true) {
            // Input may carry either element, both or neither, and any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bits0 = bits0 or 0b1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bits0 = bits0 or 0b10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: when only key is present, bits0 ends as 0b10, that is 2, with local0 still
        // null.
        input.endStructure(descriptor)
        // bits0 records which elements were read
        return SubtaskDataReference(bits0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: SubtaskDataReference) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Each string is skipped when empty unless the format asks for defaults, so an instance
        // with both strings empty can encode as an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != "") {
            output.encodeStringElement(descriptor, 0, value.subtaskId)
        }
        // Checked apart from subtaskId, so either string can be written without the other.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.key != "") {
            output.encodeStringElement(descriptor, 1, value.key)
        }
        output.endStructure(descriptor)
    }
}
