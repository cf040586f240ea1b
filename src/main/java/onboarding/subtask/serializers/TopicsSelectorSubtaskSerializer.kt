/*
 * Converts a TopicsSelectorSubtask to and from kotlinx.serialization formats as two optional,
 * nullable elements. The subtask id is a string, and the selected topics are a list whose
 * serializer comes from TopicsSelectorSubtask.childSerializers. Each element is left out when null
 * unless the format asks for defaults, and each decodes to null when absent.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Topic
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TopicsSelectorSubtask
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

object TopicsSelectorSubtaskSerializer : GeneratedSerializer<TopicsSelectorSubtask> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TopicsSelectorSubtask",
            this,
            2,
        ).apply {
            addElement("subtaskId", isOptional = true)
            addElement("selectedItems", isOptional = true)
        }

    override fun childSerializers() = with(TopicsSelectorSubtask.childSerializers) {
        // Entry 1 is cast to a List<Topic> serializer before being made nullable. Serialize and
        // deserialize apply the same unchecked cast, so that entry must really handle topic lists.
        arrayOf<KSerializer<*>>(String.serializer().nullable, (this[1].value as KSerializer<List<Topic>>).nullable)
    }

    override fun serialize(encoder: Encoder, value: TopicsSelectorSubtask) {
        with(encoder.beginStructure(descriptor)) {
            with(TopicsSelectorSubtask.childSerializers) {
                if (shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) {
                    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
                }
                // An empty but non-null list is still written, since only null counts as the
                // default; decoding it yields an empty list, not null.
                if (shouldEncodeElementDefault(descriptor, 1) || value.selectedItems != null) {
                    encodeNullableSerializableElement(descriptor, 1, this[1].value as KSerializer<List<Topic>>, value.selectedItems)
                }
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TopicsSelectorSubtask {
        with(decoder.beginStructure(descriptor)) {
            var subtaskId: String? = null
            var selectedItems: List<Topic>? = null
            // The childSerializers scope wraps the whole loop so that index 1 can reach its list
            // serializer. The selectedItems already held is passed back as the previous value when
            // the element repeats.
            with(TopicsSelectorSubtask.childSerializers) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> subtaskId = decodeNullableSerializableElement(descriptor, index, String.serializer(), subtaskId)
                        1 -> selectedItems = decodeNullableSerializableElement(descriptor, index, this[1].value as KSerializer<List<Topic>>, selectedItems)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)

            // A structure with neither element yields a subtask with both fields null.
            return TopicsSelectorSubtask(
                subtaskId = subtaskId,
                selectedItems = selectedItems,
            )
        }
    }
}
