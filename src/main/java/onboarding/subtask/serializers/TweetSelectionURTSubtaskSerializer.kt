/*
 * Converts TweetSelectionURTSubtask to and from a kotlinx.serialization structure that holds one
 * optional subtaskId string. deserialize collects the id and a one-bit presence mask and builds
 * the object from both. serialize mirrors this by writing the id only when it is set or when the
 * format requests defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetSelectionURTSubtask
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
object TweetSelectionURTSubtaskSerializer :
    GeneratedSerializer<TweetSelectionURTSubtask> {
  /**
   * The descriptor lists just subtaskId at index 0 and marks it optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.TweetSelectionURTSubtask", this, 1).apply {
    addElement("subtaskId", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer().nullable
  )

  /**
   * Loops until DECODE_DONE. An index other than 0 throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): TweetSelectionURTSubtask {
    val dec = decoder.beginStructure(descriptor)
    var bitMask0 = 0
    var local0: String? = null
    var done = false
    while (!done) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0);
            // Bit 0x1 records that index 0 was read, even when the value read is null.
            bitMask0 = bitMask0 or 0x1 }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // The mask tells the constructor whether subtaskId was present. It is 0x1 when present and 0
    // when absent.
    return TweetSelectionURTSubtask(bitMask0, local0)
  }

  override fun serialize(encoder: Encoder, value: TweetSelectionURTSubtask) {
    val out = encoder.beginStructure(descriptor)
    val const0 = value.subtaskId
    // A null id is skipped unless shouldEncodeElementDefault returns true. The same String
    // serializer is used here as in deserialize.
    if (out.shouldEncodeElementDefault(descriptor, 0) || const0 != null) out.encodeNullableSerializableElement(descriptor, 0, String.serializer(), const0)
    out.endStructure(descriptor)
  }
}
