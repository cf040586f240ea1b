/*
 * Serializes ShowMoreButton through kotlinx.serialization as three optional elements: a text
 * string and two Long counts. Decoding records in a bit mask which of them appeared and passes the
 * mask with the values to the constructor. Encoding drops each element whose value equals its
 * empty default, "" or 0, unless the format asks for defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowMoreButton
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ShowMoreButtonSerializer : GeneratedSerializer<ShowMoreButton> {
  /**
   * All three elements are optional, so an empty input decodes without error, leaving text null,
   * both counts at 0 and the mask at 0.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ShowMoreButton", this, 3).apply {
    addElement("text", true)
    addElement("initialToShow", true)
    addElement("extraToShow", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    Long.serializer(),
    Long.serializer()
  )


  override fun deserialize(decoder: Decoder): ShowMoreButton {
    var input = decoder.beginStructure(descriptor)
    var flag = true
    // bit mask of the fields that were read
    var seen1 = 0
    var text: String? = null
    // The counts start at 0 rather than null because they are primitive Longs, so only the mask
    // can tell a 0 that was read from one that was absent.
    var initialToShow: Long = 0
    var extraToShow: Long = 0
    while (flag)
      when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> flag = false
        0 -> {
          text = input.decodeStringElement(descriptor, 0)
          seen1 = seen1 or 1
        }
        1 -> {
          initialToShow = input.decodeLongElement(descriptor, 1)
          seen1 = seen1 or 2
        }
        2 -> {
          extraToShow = input.decodeLongElement(descriptor, 2)
          seen1 = seen1 or 4
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }


    input.endStructure(descriptor)
    return ShowMoreButton(seen1, text, initialToShow, extraToShow)
  }

  override fun serialize(encoder: Encoder, value: ShowMoreButton) {
    var out = encoder.beginStructure(descriptor)
    if (out.shouldEncodeElementDefault(descriptor, 0) || value.text != "") out.encodeStringElement(descriptor, 0, value.text)
    // For initialToShow 5 and extraToShow 0 under a format that omits defaults, element 1 is
    // written and element 2 is left out.
    if (out.shouldEncodeElementDefault(descriptor, 1) || value.initialToShow != 0L) out.encodeLongElement(descriptor, 1, value.initialToShow!!)
    if (out.shouldEncodeElementDefault(descriptor, 2) || value.extraToShow != 0L) out.encodeLongElement(descriptor, 2, value.extraToShow!!)
    out.endStructure(descriptor)
  }
}
