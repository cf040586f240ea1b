/*
 * Converts ChoiceValue to and from any kotlinx.serialization format through four indexed elements:
 * id, text, subtext and icon. deserialize takes elements in whatever order the decoder reports
 * them, records a bit for each one and passes the mask and the values to the ChoiceValue
 * constructor. serialize always writes text and writes the other three only when they differ from
 * their empty value or the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceValue
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.IconWrapper
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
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
object ChoiceValueSerializer : GeneratedSerializer<ChoiceValue> {
  /**
   * The order of the addElement calls sets the element indices, and the second argument marks an
   * element as optional, so text is the only required element here.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ChoiceValue", this, 4).apply {
    addElement("id", true)
    addElement("text", false)
    addElement("subtext", true)
    addElement("icon", true)
  }

  /**
   * Entry i must match descriptor element i, because the descriptor takes its element descriptors
   * from this array; subtext and icon are wrapped as nullable because null is a legal value for
   * them.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    RichText.serializer(),
    RichText.serializer().nullable,
    IconWrapper.serializer().nullable
  )


  override fun deserialize(decoder: Decoder): ChoiceValue {
    var input = decoder.beginStructure(descriptor)
    var flag = true
    // bit mask of the fields that were read
    var seen1 = 0
    var id: String? = null
    var text: RichText? = null
    var subtext: RichText? = null
    var icon: IconWrapper? = null
    while (flag)
      // Indices arrive in the order the input lists them, not 0 to 3. A repeated element
      // overwrites the earlier value, and any index other than DECODE_DONE or 0 to 3 is rejected.
      when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> flag = false
        0 -> {
          id = input.decodeStringElement(descriptor, 0)
          // Bit i stands for element i: input holding only text and icon leaves the mask at 2 or 8
          // = 10, with id still null.
          seen1 = seen1 or 1
        }
        1 -> {
          text = input.decodeSerializableElement(descriptor, 1, RichText.serializer(), text)
          seen1 = seen1 or 2
        }
        2 -> {
          subtext = input.decodeNullableSerializableElement(descriptor, 2, RichText.serializer(), subtext)
          seen1 = seen1 or 4
        }
        3 -> {
          icon = input.decodeNullableSerializableElement(descriptor, 3, IconWrapper.serializer(), icon)
          seen1 = seen1 or 8
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }


    input.endStructure(descriptor)
    return ChoiceValue(seen1, id, text, subtext, icon)
  }

  override fun serialize(encoder: Encoder, value: ChoiceValue) {
    var out = encoder.beginStructure(descriptor)
    // id is skipped when it equals the empty string, unless the format wants defaults written;
    // text below has no such check because it is required.
    if (out.shouldEncodeElementDefault(descriptor, 0) || value.id != "")
      out.encodeStringElement(descriptor, 0, value.id!!)
    out.encodeSerializableElement(descriptor, 1, RichText.serializer(), value.text)
    if (out.shouldEncodeElementDefault(descriptor, 2) || value.subtext != null) out.encodeNullableSerializableElement(descriptor, 2, RichText.serializer(), value.subtext)
    if (out.shouldEncodeElementDefault(descriptor, 3) || value.icon != null) out.encodeNullableSerializableElement(descriptor, 3, IconWrapper.serializer(), value.icon)
    out.endStructure(descriptor)
  }
}
