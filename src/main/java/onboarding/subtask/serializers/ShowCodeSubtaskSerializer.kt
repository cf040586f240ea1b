/*
 * Reads and writes ShowCodeSubtask as a structure with one optional, nullable string element,
 * subtaskId, at index 0. Decoding records in bit 0 of a mask whether the element appeared and
 * passes the mask and value to the constructor. Encoding writes the element only when it is
 * non-null or when the format asks for defaults.
 */
package onboarding.subtask.serializers

import kotlinx.serialization.descriptors.SerialDescriptor
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowCodeSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object ShowCodeSubtaskSerializer : GeneratedSerializer<ShowCodeSubtask> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowCodeSubtask", this, 1)

    init {

        val descriptor = descriptor as PluginGeneratedSerialDescriptor
        // true makes subtaskId optional, so an empty structure is valid input.
        descriptor.addElement("subtaskId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ShowCodeSubtask {
        val descriptor = descriptor
        val dec = decoder.beginStructure(descriptor)
        // Empty input yields bitMask 0 and subtaskId null, while an explicit null yields bitMask 1
        // and subtaskId null.
        var bitMask = 0

        var subtaskId: String? = null

        var decoding = true
        while (decoding) {
            val index = dec.decodeElementIndex(descriptor)
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    subtaskId = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId)
                    bitMask = bitMask or 0x01
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        return ShowCodeSubtask(bitMask, subtaskId)
    }

    override fun serialize(encoder: Encoder, value: ShowCodeSubtask) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // With a null subtaskId and no request for defaults, the structure is written with no
        // elements at all.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
        }

        output.endStructure(descriptor)
    }
}
