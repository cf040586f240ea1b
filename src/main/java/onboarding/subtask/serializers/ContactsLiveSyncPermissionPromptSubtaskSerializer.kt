/*
 * Converts a ContactsLiveSyncPermissionPromptSubtask, whose only element is the optional nullable
 * string subtaskId at index 0, to and from kotlinx.serialization formats. On decoding, each index
 * the decoder reports is matched against the descriptor. The value read and a bitmask of seen
 * elements go into the constructor. On encoding, the element is written when it is non-null or
 * when the format wants defaults, and is otherwise omitted.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ContactsLiveSyncPermissionPromptSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContactsLiveSyncPermissionPromptSubtaskSerializer : GeneratedSerializer<ContactsLiveSyncPermissionPromptSubtask> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ContactsLiveSyncPermissionPromptSubtask", this, 1).also {
        // The true flag marks subtaskId as optional, so input that lacks it still decodes.
        it.addElement("subtaskId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ContactsLiveSyncPermissionPromptSubtask {

        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var index: Int
        var elementsSet = 0
        var subtaskId: String? = null
        loop@ while (true) {
            // The decoder signals the end of the structure with -1, which breaks the loop; any
            // index other than 0 raises UnknownFieldException.
            index = dec.decodeElementIndex(desc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    subtaskId = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, subtaskId)
                    // The mask ends as 1 when subtaskId was present in the input, even as null,
                    // and stays 0 when it was never reported.
                    elementsSet = elementsSet or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        return ContactsLiveSyncPermissionPromptSubtask(elementsSet, subtaskId)
    }

    override fun serialize(encoder: Encoder, obj: ContactsLiveSyncPermissionPromptSubtask) {

        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val subtaskId = obj.subtaskId
        // Example: with subtaskId null and a format whose shouldEncodeElementDefault returns
        // false, nothing is written between beginStructure and endStructure.
        if (output.shouldEncodeElementDefault(desc, 0) || subtaskId != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer, subtaskId)
        }
        output.endStructure(desc)
    }
}
