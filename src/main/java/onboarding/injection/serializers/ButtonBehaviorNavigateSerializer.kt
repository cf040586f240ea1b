/*
 * Converts ButtonBehaviorNavigate to and from any kotlinx.serialization format as a structure with
 * one required element, url, whose value goes through UrlSerializer. The descriptor fixes the
 * element's name and index 0, and deserialize, serialize and childSerializers all refer to the
 * element by that index. Decoding takes the element whenever the decoder reports it, then hands
 * the value and a presence mask to the ButtonBehaviorNavigate constructor.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonBehaviorNavigate
import com.x.thrift.onboarding.injections.thriftjava.Url
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object ButtonBehaviorNavigateSerializer : GeneratedSerializer<ButtonBehaviorNavigate> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.injections.thriftjava.ButtonBehaviorNavigate", this, 1
  ).apply {
    // false marks url as not optional, so serialize writes it every time without a default check.
    addElement("url", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      UrlSerializer
  )

  override fun deserialize(decoder: Decoder): ButtonBehaviorNavigate {
    val output = decoder.beginStructure(descriptor)
    var url: Url? = null
    // Bit mask of the elements read, checked by the constructor for required fields
    var seen = 0
    loop@ while (true) {
      when (val i = output.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          url = output.decodeSerializableElement(descriptor, 0, UrlSerializer, url)
          // With a single element, assigning 1 gives the same mask as or-ing bit 0, and a repeated
          // url key just sets it again.
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    output.endStructure(descriptor)

    return ButtonBehaviorNavigate(seen, url)
  }

  override fun serialize(encoder: Encoder, value: ButtonBehaviorNavigate) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, UrlSerializer, value.url)
    output.endStructure(descriptor)
  }
}
