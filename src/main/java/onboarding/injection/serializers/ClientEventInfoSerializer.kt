/*
 * ClientEventInfo is read and written here as a structure of three optional, nullable strings:
 * component, element and action, at indices 0 to 2. The descriptor in the nested object fixes
 * those names and indices, and childSerializers lists a nullable string serializer for each in the
 * same order. Both deserialize and serialize address elements by those indices. Reading tracks
 * presence in a bit mask, and writing leaves out null fields unless the format encodes defaults.
 */
package onboarding.injection.serializers

import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ClientEventInfoSerializer : GeneratedSerializer<ClientEventInfo> {
  override val descriptor: SerialDescriptor get() = Companion.descriptor
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): ClientEventInfo {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      // bit mask of the elements that were read
      var seen: Int = 0
      var component: String? = null
      var element: String? = null
      var action: String? = null

      var shouldDecode = true
      while (shouldDecode) {
        // Each index sets its own bit: 0 sets 1, 1 sets 2 and 2 sets 4. Input with component and
        // action but no element gives seen = 5, with element still null. The constructor takes the
        // mask as its second argument, after component.
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecode = false
          0 -> {
            // The current local is passed as the previous-value argument that the library offers
            // for a repeated element.
            component = decodeNullableSerializableElement(descriptor, 0, StringSerializer, component)
            seen = seen or 1
          }
          1 -> {
            element = decodeNullableSerializableElement(descriptor, 1, StringSerializer, element)
            seen = seen or 2
          }
          2 -> {
            action = decodeNullableSerializableElement(descriptor, 2, StringSerializer, action)
            seen = seen or 4
          }
          else -> throw UnknownFieldException(i)
        }
      }

      ClientEventInfo(component, seen, element, action)
    }
  }

  override fun serialize(encoder: Encoder, value: ClientEventInfo) {
    val descriptor = this.descriptor
    encoder.encodeStructure(descriptor) {
      val component = value.component
      // A null component is skipped unless shouldEncodeElementDefault asks for defaults, and the
      // same test guards the other two elements.
      if (shouldEncodeElementDefault(descriptor, 0) || component != null) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, component)
      }
      val element = value.element
      if (shouldEncodeElementDefault(descriptor, 1) || element != null) {
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, element)
      }
      val action = value.action
      if (shouldEncodeElementDefault(descriptor, 2) || action != null) {
        encodeNullableSerializableElement(descriptor, 2, StringSerializer, action)
      }
    }
  }

  /** The serializer itself, as the callers that read `instance` name it. */
  val instance: ClientEventInfoSerializer get() = this

  /**
   * Holds the single descriptor that the descriptor getter returns. Its element order must match
   * childSerializers and the indices used above.
   */
  private object Companion {
    val descriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo", ClientEventInfoSerializer, 3).apply {
      addElement("component", true)
      addElement("element", true)
      addElement("action", true)
    }
  }
}
