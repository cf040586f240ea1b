/*
 * Serializes GenericURTSubtask through kotlinx.serialization as a single optional, nullable
 * subtaskId string. Decoding records in a one-bit mask whether subtaskId appeared and passes that
 * mask with the value to the constructor. Encoding writes subtaskId only when it is non-null or
 * when the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.GenericURTSubtask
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
object GenericURTSubtaskSerializer : GeneratedSerializer<GenericURTSubtask> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.GenericURTSubtask", this, 1).apply {
    addElement("subtaskId", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable
  )


  override fun deserialize(decoder: Decoder): GenericURTSubtask {
    var input = decoder.beginStructure(descriptor)
    var flag = true
    // bit mask of the fields that were read
    var seen1 = 0
    var subtaskId: String? = null
    while (flag)
      // An empty input returns DECODE_DONE at once, which leaves subtaskId null and the mask at 0;
      // any index other than 0 is rejected.
      when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> flag = false
        0 -> {
          subtaskId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId)
          seen1 = seen1 or 1
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }


    input.endStructure(descriptor)
    return GenericURTSubtask(seen1, subtaskId)
  }

  override fun serialize(encoder: Encoder, value: GenericURTSubtask) {
    var out = encoder.beginStructure(descriptor)
    // With a format that omits defaults, a null subtaskId produces an empty structure, and that
    // structure decodes back to null with mask 0.
    if (out.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) out.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
    out.endStructure(descriptor)
  }
}
