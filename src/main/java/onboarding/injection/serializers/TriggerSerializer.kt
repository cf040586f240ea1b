/*
 * Reads and writes Trigger as a two-element structure: an optional string entryId and a required
 * list, reactiveTriggers, whose serializer comes from Trigger.serializers. Reading gathers both
 * into locals along with a presence mask. Writing skips an empty entryId unless defaults are
 * encoded, but always writes the list.
 */
package onboarding.injection.serializers

import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import com.x.thrift.onboarding.injections.thriftjava.Trigger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

class TriggerSerializer : GeneratedSerializer<Trigger> {
  override val descriptor: SerialDescriptor get() = Companion.descriptor
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    Trigger.serializers[1].value,
  )

  override fun deserialize(decoder: Decoder): Trigger {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      // bit mask of the elements that were read
      var seen: Int = 0
      var entryId: String? = null
      var reactiveTriggers: List<Any>? = null

      var shouldDecode = true
      while (shouldDecode) {
        // entryId sets bit 1 and reactiveTriggers sets bit 2, so input with both gives seen = 3
        // and input with only the list gives 2.
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecode = false
          0 -> {
            entryId = decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            // The table entry is cast to a non-null list serializer. The local stays null if the
            // element never arrives.
            reactiveTriggers = decodeSerializableElement(descriptor, 1,
                Trigger.serializers[1].value as KSerializer<List<Any>>, reactiveTriggers)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(i)
        }
      }

      Trigger(seen, entryId, reactiveTriggers)
    }
  }

  override fun serialize(encoder: Encoder, value: Trigger) {
    val descriptor = this.descriptor
    encoder.encodeStructure(descriptor) {
      val serializers = Trigger.serializers
      if (shouldEncodeElementDefault(descriptor, 0) || value.entryId != "") {
        encodeStringElement(descriptor, 0, value.entryId)
      }
      // The descriptor marks reactiveTriggers as required, so it is written on every call without
      // the default check.
      encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<Any>>,
          value.reactiveTriggers)
    }
  }

  companion object {
    val instance = TriggerSerializer()
    private val descriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.Trigger", instance, 2).apply {
      addElement("entryId", true)
      addElement("reactiveTriggers", false)
    }
  }
}
