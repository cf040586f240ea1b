/*
 * Encodes and decodes OpenExternalLinkSubtask with kotlinx.serialization using four indexed
 * elements: subtaskId, externalLinkUrl, nextLink and failLink. The descriptor and childSerializers
 * must agree element by element, because deserialize and serialize pass the descriptor's indices
 * to the decoder and encoder. Decoding collects values in any order, sets one mask bit per element
 * seen and builds the object from the mask and the values. Encoding always writes nextLink and
 * writes the other three only when they are non-null or the format wants defaults.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenExternalLinkSubtask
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
object OpenExternalLinkSubtaskSerializer : GeneratedSerializer<OpenExternalLinkSubtask> {
  /**
   * nextLink is the only element marked as not optional; the other three may be missing from the
   * input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OpenExternalLinkSubtask", this, 4).apply {
    addElement("subtaskId", true)
    addElement("externalLinkUrl", true)
    addElement("nextLink", false)
    addElement("failLink", true)
  }

  /**
   * Both strings and failLink are nullable, so their serializers are wrapped with nullable;
   * nextLink's serializer is not.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    NavigationLink.serializer(),
    NavigationLink.serializer().nullable
  )


  override fun deserialize(decoder: Decoder): OpenExternalLinkSubtask {
    var input = decoder.beginStructure(descriptor)
    var flag = true
    // bit mask of the fields that were read
    var seen1 = 0
    var subtaskId: String? = null
    var externalLinkUrl: String? = null
    var nextLink: NavigationLink? = null
    var failLink: NavigationLink? = null
    while (flag)
      // The order of the cases does not matter: if the input lists failLink first, index 3 is
      // handled before index 0, and the mask still ends up as the OR of the bits seen.
      when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> flag = false
        0 -> {
          subtaskId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), subtaskId)
          seen1 = seen1 or 1
        }
        1 -> {
          externalLinkUrl = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), externalLinkUrl)
          seen1 = seen1 or 2
        }
        2 -> {
          nextLink = input.decodeSerializableElement(descriptor, 2, NavigationLink.serializer(), nextLink)
          seen1 = seen1 or 4
        }
        3 -> {
          failLink = input.decodeNullableSerializableElement(descriptor, 3, NavigationLink.serializer(), failLink)
          seen1 = seen1 or 8
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }


    input.endStructure(descriptor)
    // If nextLink never appeared, bit 4 is missing from the mask and nextLink is still null when
    // it is passed here.
    return OpenExternalLinkSubtask(seen1, subtaskId, externalLinkUrl, nextLink, failLink)
  }

  override fun serialize(encoder: Encoder, value: OpenExternalLinkSubtask) {
    var out = encoder.beginStructure(descriptor)
    if (out.shouldEncodeElementDefault(descriptor, 0) || value.subtaskId != null) out.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.subtaskId)
    if (out.shouldEncodeElementDefault(descriptor, 1) || value.externalLinkUrl != null) out.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.externalLinkUrl)
    out.encodeSerializableElement(descriptor, 2, NavigationLink.serializer(), value.nextLink)
    if (out.shouldEncodeElementDefault(descriptor, 3) || value.failLink != null) out.encodeNullableSerializableElement(descriptor, 3, NavigationLink.serializer(), value.failLink)
    out.endStructure(descriptor)
  }
}
