/*
 * Converts a ConnectTabDeepLinkSubtask, which holds one optional nullable string element named
 * subtaskId, to and from any kotlinx.serialization format. The descriptor fixes that element's
 * name and its index 0. deserialize walks the indices the decoder reports, keeps the value and a
 * bitmask of the elements it saw, and passes both to the constructor. serialize writes subtaskId
 * only when it is non-null or when the format asks for default values.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ConnectTabDeepLinkSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ConnectTabDeepLinkSubtaskSerializer : GeneratedSerializer<ConnectTabDeepLinkSubtask> {

    /**
     * The element count 1 and the single addElement call must agree with the one when branch and
     * the one entry in childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ConnectTabDeepLinkSubtask", this, 1).also {
        it.addElement("subtaskId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ConnectTabDeepLinkSubtask {

        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var index: Int
        // Bit 0 is set once subtaskId is read, so an explicit null in the input (mask 1) differs
        // from an absent element (mask 0).
        var elementsSet = 0
        var subtaskId: String? = null
        loop@ while (true) {
            index = dec.decodeElementIndex(desc)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // If the element appears twice, the later decode replaces the variable and the
                    // bit simply stays set.
                    subtaskId = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, subtaskId)
                    elementsSet = elementsSet or 0b1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        return ConnectTabDeepLinkSubtask(elementsSet, subtaskId)
    }

    override fun serialize(encoder: Encoder, obj: ConnectTabDeepLinkSubtask) {

        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val subtaskId = obj.subtaskId
        // A null subtaskId counts as a default value: a format that skips defaults leaves the
        // element out, and otherwise it is written as an explicit null.
        if (output.shouldEncodeElementDefault(desc, 0) || subtaskId != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer, subtaskId)
        }
        output.endStructure(desc)
    }
}
