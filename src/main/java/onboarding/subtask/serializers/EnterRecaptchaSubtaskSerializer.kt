/*
 * Converts an EnterRecaptchaSubtask to and from kotlinx.serialization formats as a structure with
 * one optional, nullable string element, subtaskId. A null id is left out unless the format asks
 * for defaults, and an input without the element decodes to a null id.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterRecaptchaSubtask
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

object EnterRecaptchaSubtaskSerializer : GeneratedSerializer<EnterRecaptchaSubtask> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.EnterRecaptchaSubtask",
            this,
            1,
        ).apply {
            addElement("subtaskId", isOptional = true)
        }

    /**
     * The single entry describes element 0 as a nullable string, matching how serialize and
     * deserialize handle it.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: EnterRecaptchaSubtask) {
        with(encoder.beginStructure(descriptor)) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): EnterRecaptchaSubtask {
        with(decoder.beginStructure(descriptor)) {
            var subtaskId: String? = null
            // Loops until the decoder reports DECODE_DONE. Any index other than 0 means the input
            // named an element this descriptor lacks, and it throws UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> subtaskId = decodeNullableSerializableElement(descriptor, index, String.serializer(), subtaskId)
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // subtaskId is null both when the element is absent and when it is written as an
            // explicit null, so the two inputs cannot be told apart afterwards.
            return EnterRecaptchaSubtask(subtaskId = subtaskId)
        }
    }
}
