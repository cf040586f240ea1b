/*
 * Converts ChoiceSelectionChoiceValue to and from a structured encoding with two string elements,
 * id at index 0 and text at index 1. deserialize reads elements in whatever order the decoder
 * reports them and records which ones arrived in a bitmask. It passes that mask to the constructor
 * along with values that may be null. serialize writes each element unless it is the empty string,
 * or writes it anyway when the format asks for defaults.
 */
package app.onboarding.subtask

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.ChoiceSelectionChoiceValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ChoiceSelectionChoiceValueSerializer : GeneratedSerializer<ChoiceSelectionChoiceValue> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.ChoiceSelectionChoiceValue",
      this, 2).apply {
        // true marks the element optional, so input that lacks id or text decodes without a
        // missing-field error.
        addElement("id", true)
        addElement("text", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): ChoiceSelectionChoiceValue {
    val descriptor = this.descriptor
    val input = decoder.beginStructure(descriptor)
    var decoding = true
    // Bit 1 marks id and bit 2 marks text; input holding only text ends with mask 2 and id still
    // null.
    var seenMask = 0
    var text: String? = null
    var id: String? = null
    while (decoding) {
      val i = input.decodeElementIndex(descriptor)
      // -1 is the decoder's end-of-structure signal, so this is the only way out of the loop.
      if (i == -1) {
        decoding = false
      }  else {
        if (i == 0) {
          id = input.decodeStringElement(descriptor, 0)
          seenMask = seenMask or 1
        } else if (i == 1) {
          text = input.decodeStringElement(descriptor, 1)
          seenMask = seenMask or 2
        } else {
          // Any index beyond the two declared elements fails the whole decode rather than being
          // skipped.
          throw UnknownFieldException(i)
        }
      }
    }
    input.endStructure(descriptor)
    return ChoiceSelectionChoiceValue(seenMask, id, text)
  }

  override fun serialize(encoder: Encoder, value: ChoiceSelectionChoiceValue) {
    val descriptor = this.descriptor
    val output = encoder.beginStructure(descriptor)
    // An empty id is left out of the output unless shouldEncodeElementDefault reports that the
    // format encodes defaults.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
      output.encodeStringElement(descriptor, 0, value.id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != "") {
      output.encodeStringElement(descriptor, 1, value.text)
    }
    output.endStructure(descriptor)
  }
}
