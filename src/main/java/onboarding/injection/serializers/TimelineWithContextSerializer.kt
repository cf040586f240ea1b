/*
 * Converts TimelineWithContext to and from a kotlinx.serialization structure of two optional
 * elements, a string id and a nullable string context. Decoding accepts them in any order, records
 * each in a bit mask and passes the values and the mask to the constructor. Encoding omits id when
 * it is empty and context when it is null, unless the format asks to encode defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.TimelineWithContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object TimelineWithContextSerializer : GeneratedSerializer<TimelineWithContext> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.injections.thriftjava.TimelineWithContext", this, 2
  ).apply {
    addElement("id", true)
    addElement("context", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      String.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): TimelineWithContext {
    val output = decoder.beginStructure(descriptor)
    var id: String? = null
    var context: String? = null
    // Bit mask of the elements read, checked by the constructor for required fields
    var seen = 0
    loop@ while (true) {
      when (val i = output.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          id = output.decodeStringElement(descriptor, 0)
          // id sets bit 1 and context sets bit 2, so input with only context ends with mask 2 and
          // id null.
          seen = seen or 1
        }
        1 -> {
          context = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), context)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(i)
      }
    }
    output.endStructure(descriptor)

    return TimelineWithContext(seen, id, context)
  }

  override fun serialize(encoder: Encoder, value: TimelineWithContext) {
    val output = encoder.beginStructure(descriptor)
    // An empty id counts as the default. With defaults off, id "" writes nothing, and decoding
    // that output leaves id null with bit 1 clear.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "")
      output.encodeStringElement(descriptor, 0, value.id)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.context != null)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.context)
    output.endStructure(descriptor)
  }
}
