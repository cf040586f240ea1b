/*
 * Converts Callback values to and from any kotlinx.serialization format as a structure with one
 * string element, endpoint. deserialize reads elements in whatever order the decoder yields them
 * and records which ones it saw in a bit mask. serialize leaves out an empty endpoint unless the
 * format asks for default values.
 */
package onboarding.injection.serializers

import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import com.x.thrift.onboarding.injections.thriftjava.Callback
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CallbackSerializer : GeneratedSerializer<Callback> {
  override val descriptor: SerialDescriptor get() = Descriptor.descriptor
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer)

  override fun deserialize(decoder: Decoder): Callback {
    val descriptor = this.descriptor
    return decoder.decodeStructure(descriptor) {
      // bit mask of the elements that were read
      var seen: Int = 0
      var endpoint: String? = null

      var shouldDecode = true
      while (shouldDecode) {
        // The loop runs until the decoder reports DECODE_DONE. Index 0 sets bit 1, so input with
        // an endpoint gives seen = 1, and empty input gives seen = 0 with endpoint still null. Any
        // other index throws UnknownFieldException.
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> shouldDecode = false
          0 -> {
            endpoint = decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          else -> throw UnknownFieldException(i)
        }
      }

      Callback(seen, endpoint)
    }
  }

  override fun serialize(encoder: Encoder, value: Callback) {
    val descriptor = this.descriptor
    encoder.encodeStructure(descriptor) {
      // An endpoint equal to "" is not written unless shouldEncodeElementDefault says the format
      // wants defaults.
      if (shouldEncodeElementDefault(descriptor, 0) || value.endpoint != "") {
        encodeStringElement(descriptor, 0, value.endpoint)
      }
    }
  }

  private object Descriptor {
    val instance = CallbackSerializer
    val descriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.Callback", instance, 1).apply {
      addElement("endpoint", true)
    }
  }
}
