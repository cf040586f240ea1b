/*
 * Converts Separator, which has one optional rich-text label, to and from a kotlinx.serialization
 * structure. Decoding reads the label into a local and records in a one-bit mask whether it was
 * present. Encoding writes the label only when it is non-null or the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Separator
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
object SeparatorSerializer : GeneratedSerializer<Separator> {
  /**
   * A single element at index 0 is marked optional, so an empty structure is valid input.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.Separator", this, 1).apply {
    addElement("label", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      RichTextSerializer.nullable
  )

  /**
   * Any index other than 0 throws UnknownFieldException. DECODE_DONE ends the loop.
   */
  override fun deserialize(decoder: Decoder): Separator {
    val dec = decoder.beginStructure(descriptor)
    // The mask is 0x1 if the label was read and 0 if the input had no elements.
    var bitMask0 = 0
    var local0: RichText? = null
    var done = false
    while (!done) {
      val i = dec.decodeElementIndex(descriptor)
      when (i) {
        CompositeDecoder.DECODE_DONE -> done = true
        0 -> { local0 = dec.decodeNullableSerializableElement(descriptor, 0, RichTextSerializer, local0);
            bitMask0 = bitMask0 or 0x1 }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // A missing label reaches the constructor as null with the mask at 0.
    return Separator(bitMask0, local0)
  }

  override fun serialize(encoder: Encoder, value: Separator) {
    val out = encoder.beginStructure(descriptor)
    val const0 = value.label
    // A null label is omitted unless shouldEncodeElementDefault returns true for this format.
    if (out.shouldEncodeElementDefault(descriptor, 0) || const0 != null) out.encodeNullableSerializableElement(descriptor, 0, RichTextSerializer, const0)
    out.endStructure(descriptor)
  }
}
