/*
 * Converts a UsernameEntrySubtask, whose one element is the optional nullable string subtaskId, to
 * and from kotlinx.serialization formats. deserialize reads the indices the decoder reports,
 * records a seen-bit for index 0 and builds the object from the mask and the value. serialize
 * writes subtaskId unless it is null and the format declines to encode defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UsernameEntrySubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UsernameEntrySubtaskSerializer : GeneratedSerializer<UsernameEntrySubtask> {

    /**
     * The count of 1 and the single addElement call must stay in step with the one when branch and
     * with childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UsernameEntrySubtask", this, 1).also {
        it.addElement("subtaskId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): UsernameEntrySubtask {

        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var index: Int
        // After the loop, the mask is 1 if subtaskId appeared in the input, even as an explicit
        // null, and 0 if it never did.
        var elementsSet = 0
        var subtaskId: String? = null
        loop@ while (true) {
            index = dec.decodeElementIndex(desc)
            // The loop ends on -1, and every index except 0 is rejected with
            // UnknownFieldException.
            when (index) {
                -1 -> break@loop
                0 -> {
                    subtaskId = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, subtaskId)
                    elementsSet = elementsSet or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        return UsernameEntrySubtask(elementsSet, subtaskId)
    }

    override fun serialize(encoder: Encoder, obj: UsernameEntrySubtask) {

        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val subtaskId = obj.subtaskId
        // A null subtaskId is treated as a default: it is omitted by formats that skip defaults
        // and otherwise written as null.
        if (output.shouldEncodeElementDefault(desc, 0) || subtaskId != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer, subtaskId)
        }
        output.endStructure(desc)
    }
}
