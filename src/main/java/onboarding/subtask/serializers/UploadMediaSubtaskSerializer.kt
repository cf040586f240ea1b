/*
 * Reads and writes UploadMediaSubtask with kotlinx.serialization as two elements: a required
 * nextLink and an optional, nullable sources list. The serializer for the list is not built here.
 * It is taken from entry 1 of UploadMediaSubtask.childSerializers and cast to a List serializer,
 * the same way in childSerializers, deserialize and serialize, so all three use the same one.
 * Decoding tracks the elements it has seen in a two-bit mask before building the object.
 */
package onboarding.subtask.serializers

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.NavigationLink
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadMediaSubtask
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
object UploadMediaSubtaskSerializer : GeneratedSerializer<UploadMediaSubtask> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.UploadMediaSubtask", this, 2).apply {
    addElement("nextLink", false)
    addElement("sources", true)
  }

  /**
   * Index 1 in this array and index 1 in UploadMediaSubtask.childSerializers both refer to
   * sources; the cast drops the element type, so sources is held as List<*>.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    NavigationLink.serializer(),
    (UploadMediaSubtask.childSerializers[1].value as KSerializer<List<*>>).nullable
  )


  override fun deserialize(decoder: Decoder): UploadMediaSubtask {
    var input = decoder.beginStructure(descriptor)
    var flag = true
    // bit mask of the fields that were read
    var seen1 = 0
    var nextLink: NavigationLink? = null
    var sources: List<*>? = null
    while (flag)
      when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> flag = false
        0 -> {
          nextLink = input.decodeSerializableElement(descriptor, 0, NavigationLink.serializer(), nextLink)
          seen1 = seen1 or 1
        }
        1 -> {
          sources = input.decodeNullableSerializableElement(descriptor, 1, UploadMediaSubtask.childSerializers[1].value as KSerializer<List<*>>, sources)
          seen1 = seen1 or 2
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }


    input.endStructure(descriptor)
    // Input that holds only sources gives mask 2 and a null nextLink here.
    return UploadMediaSubtask(seen1, nextLink, sources)
  }

  override fun serialize(encoder: Encoder, value: UploadMediaSubtask) {
    var out = encoder.beginStructure(descriptor)
    out.encodeSerializableElement(descriptor, 0, NavigationLink.serializer(), value.nextLink)
    // A null sources list is left out unless the format writes defaults.
    if (out.shouldEncodeElementDefault(descriptor, 1) || value.sources != null) out.encodeNullableSerializableElement(descriptor, 1, UploadMediaSubtask.childSerializers[1].value as KSerializer<List<*>>, value.sources)
    out.endStructure(descriptor)
  }
}
