/*
 * Converts TweetActionListSubtask, whose only property is an optional subtaskId string, to and
 * from a kotlinx.serialization structure. Decoding reads the id, if present, and marks it in a
 * one-bit mask passed to the constructor with the value. Encoding writes the id only when it is
 * non-null or the format wants defaults written.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetActionListSubtask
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

@InternalSerializationApi
object TweetActionListSubtaskSerializer :
    GeneratedSerializer<TweetActionListSubtask> {
  /**
   * One optional element, subtaskId, at index 0. Input without it still decodes.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetActionListSubtask", this, 1).apply {
    addElement("subtaskId", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable
  )

  /**
   * The loop ends on DECODE_DONE, and an unexpected index throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): TweetActionListSubtask {
    val dec = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: String? = null
    var done = false
    while (!done) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0);
            // If subtaskId appears more than once, the local keeps the last decoded value, and the
            // bit is simply set again.
            bitMask0 = bitMask0 or 0x1 }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // With no subtaskId in the input, the constructor gets null and a mask of 0.
    return TweetActionListSubtask(bitMask0, local0)
  }

  override fun serialize(encoder: Encoder, value: TweetActionListSubtask) {
    val out = encoder.beginStructure(descriptor)
    val const0 = value.subtaskId
    // The id is left out when null, unless shouldEncodeElementDefault asks for it, in which case
    // null is written.
    if (out.shouldEncodeElementDefault(descriptor, 0) || const0 != null) out.encodeNullableSerializableElement(descriptor, 0, String.serializer(), const0)
    out.endStructure(descriptor)
  }
}
