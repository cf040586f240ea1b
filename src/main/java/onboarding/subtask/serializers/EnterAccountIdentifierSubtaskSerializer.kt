/*
 * Serializes EnterAccountIdentifierSubtask as a structure with a single optional, nullable string,
 * subtaskId. Deserialize loops over element indices until DECODE_DONE, keeps the last subtaskId
 * decoded and marks it seen in bit 1 of the mask. Serialize writes the element only when subtaskId
 * is non-null or the format encodes defaults, so a null subtaskId otherwise leaves the structure
 * empty.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterAccountIdentifierSubtask
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object EnterAccountIdentifierSubtaskSerializer : GeneratedSerializer<EnterAccountIdentifierSubtask> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterAccountIdentifierSubtask", this, 1).apply {
            addElement("subtaskId", isOptional = true)
        }

    /**
     * The nullable wrapper matches the String? element and the decodeNullableSerializableElement
     * call, so an explicit null is a valid value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): EnterAccountIdentifierSubtask {
        val desc = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var subtaskId: String? = null
        var bitMask0 = 0
        loop@ while (true) {
            when (val i: Int = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The prior value is passed as previousValue in case the index repeats. An
                    // explicit null still counts as seen and sets the bit below.
                    subtaskId = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, subtaskId)
                    // A plain assignment is enough, because only one element exists.
                    bitMask0 = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(desc)
        // When the input has no subtaskId, the constructor gets a mask of 0 and null.
        return EnterAccountIdentifierSubtask(bitMask0, subtaskId)
    }

    override fun serialize(encoder: Encoder, value: EnterAccountIdentifierSubtask) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // The element is skipped for null unless the format encodes defaults; in that case a null
        // is written explicitly.
        if (output.shouldEncodeElementDefault(desc, 0) || value.subtaskId != null) output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.subtaskId)
        output.endStructure(desc)
    }
}
