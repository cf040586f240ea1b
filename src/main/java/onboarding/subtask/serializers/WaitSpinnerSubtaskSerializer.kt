/*
 * Converts WaitSpinnerSubtask to and from kotlinx.serialization formats as a structure holding one
 * optional, nullable string, subtaskId, at index 0. serialize writes subtaskId only when it is
 * non-null or the format asks for defaults. deserialize reads it if present, sets bit 0 of a mask
 * when it does, and passes the mask and value to the WaitSpinnerSubtask constructor.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WaitSpinnerSubtask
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

@OptIn(InternalSerializationApi::class) object WaitSpinnerSubtaskSerializer :
  GeneratedSerializer<WaitSpinnerSubtask> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.WaitSpinnerSubtask", this, 1).apply {
        // Being the sole element and optional, it may be absent, and the structure is still valid.
        addElement("subtaskId", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

  override fun serialize(encoder: Encoder, obj: WaitSpinnerSubtask) {
    encoder.beginStructure(descriptor)
        .apply {
          // A null subtaskId is omitted unless defaults are requested, which leaves an empty
          // structure on output.
          if (shouldEncodeElementDefault(
                  descriptor, 0) || obj.subtaskId != null)
            encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), obj.subtaskId)
        }
        .endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): WaitSpinnerSubtask {
      // The mask is 1 once index 0 has been read, including when the value read is an explicit
      // null, and 0 otherwise.
      var seenAttributes = 0
    var attr0: String? = null
      lateinit var tmp__obj: WaitSpinnerSubtask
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
      // For example, an empty structure yields WaitSpinnerSubtask(0, null).
      tmp__obj = WaitSpinnerSubtask(seenAttributes, attr0)
    }
    return tmp__obj
  }
}
