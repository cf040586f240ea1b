/*
 * Maps OpenHomeTimelineSubtask to and from kotlinx.serialization formats using four elements in
 * this index order: nextLink, primaryText, secondaryText and ctaLink. deserialize reads elements
 * in whatever order the decoder yields them, tracks one bit per element and builds the object from
 * the mask and the values. serialize walks indices 0 to 3 in order. It always writes nextLink and
 * skips each null optional element unless the format keeps defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenHomeTimelineSubtask
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.RichText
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

@OptIn(InternalSerializationApi::class)
object OpenHomeTimelineSubtaskSerializer : GeneratedSerializer<OpenHomeTimelineSubtask> {
  /**
   * The order of the elements here sets the indices used throughout, so moving ctaLink would
   * change index 3 in every branch below and in childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenHomeTimelineSubtask", this, 4).apply {
    addElement("nextLink", false)
    addElement("primaryText", true)
    addElement("secondaryText", true)
    addElement("ctaLink", true)
  }

  /**
   * Entries follow descriptor order, so the two RichText serializers sit between the two
   * NavigationLink serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    NavigationLink.serializer(),
    RichText.serializer().nullable,
    RichText.serializer().nullable,
    NavigationLink.serializer().nullable
  )


  override fun deserialize(decoder: Decoder): OpenHomeTimelineSubtask {
    var input = decoder.beginStructure(descriptor)
    var flag = true
    // bit mask of the fields that were read
    var seen1 = 0
    var nextLink: NavigationLink? = null
    var primaryText: RichText? = null
    var secondaryText: RichText? = null
    var ctaLink: NavigationLink? = null
    while (flag)
      // Mask bits follow descriptor indices, not constructor order: nextLink is 1, primaryText 2,
      // secondaryText 4 and ctaLink 8, so reading nextLink and ctaLink gives 9.
      when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> flag = false
        0 -> {
          nextLink = input.decodeSerializableElement(descriptor, 0, NavigationLink.serializer(), nextLink)
          seen1 = seen1 or 1
        }
        1 -> {
          primaryText = input.decodeNullableSerializableElement(descriptor, 1, RichText.serializer(), primaryText)
          seen1 = seen1 or 2
        }
        2 -> {
          secondaryText = input.decodeNullableSerializableElement(descriptor, 2, RichText.serializer(), secondaryText)
          seen1 = seen1 or 4
        }
        3 -> {
          ctaLink = input.decodeNullableSerializableElement(descriptor, 3, NavigationLink.serializer(), ctaLink)
          seen1 = seen1 or 8
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }


    input.endStructure(descriptor)
    // the constructor takes both links before the texts
    return OpenHomeTimelineSubtask(seen1, nextLink, ctaLink, primaryText, secondaryText)
  }

  override fun serialize(encoder: Encoder, value: OpenHomeTimelineSubtask) {
    var out = encoder.beginStructure(descriptor)
    // nextLink is required, so it is written without a default check. With a format that skips
    // defaults and only ctaLink set among the optional elements, the output holds indices 0 and 3.
    out.encodeSerializableElement(descriptor, 0, NavigationLink.serializer(), value.nextLink)
    if (out.shouldEncodeElementDefault(descriptor, 1) || value.primaryText != null) out.encodeNullableSerializableElement(descriptor, 1, RichText.serializer(), value.primaryText)
    if (out.shouldEncodeElementDefault(descriptor, 2) || value.secondaryText != null) out.encodeNullableSerializableElement(descriptor, 2, RichText.serializer(), value.secondaryText)
    if (out.shouldEncodeElementDefault(descriptor, 3) || value.ctaLink != null) out.encodeNullableSerializableElement(descriptor, 3, NavigationLink.serializer(), value.ctaLink)
    out.endStructure(descriptor)
  }
}
