/*
 * Converts StandardSubtask to and from kotlinx.serialization formats as a structure with one
 * optional, nullable string element, subtaskId, at index 0. serialize writes it only when it is
 * non-null or when the format asks for defaults. deserialize reads it if present, records bit 0 in
 * a mask, and builds the object from the mask and the value.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StandardSubtask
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

@OptIn(InternalSerializationApi::class) object StandardSubtaskSerializer : GeneratedSerializer<StandardSubtask> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.StandardSubtask", this, 1).apply {
        // Because this is the only element and it is optional, an empty structure is valid input.
        addElement("subtaskId", isOptional = true)
  }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun serialize(encoder: Encoder, obj: StandardSubtask) {
        encoder.beginStructure(descriptor).apply {
            // With subtaskId null and defaults not requested, the structure is written with no
            // elements at all.
            if (shouldEncodeElementDefault(descriptor, 0) || obj.subtaskId != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.subtaskId)
        }.endStructure(descriptor)
    }

  override fun deserialize(decoder: Decoder): StandardSubtask {
      // The mask ends as 0 when subtaskId is absent and as 1 when it was read, even if the value
      // read was an explicit null.
      var seenAttributes = 0
    var attr0: String? = null
      lateinit var tmp__obj: StandardSubtask
    decoder.beginStructure(descriptor).run {
      loop@ while(true) {
        // Any index other than DECODE_DONE or 0 throws UnknownFieldException.
        when(val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> {
              break@loop
          }
          0 -> {
              attr0 = decodeNullableSerializableElement(descriptor, i, String.serializer(), attr0 )
              seenAttributes = (seenAttributes or 0b1)
          }
        else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
      // For example, an empty structure yields StandardSubtask(0, null).
      tmp__obj = StandardSubtask(seenAttributes, attr0)
    }
    return tmp__obj
  }
}
