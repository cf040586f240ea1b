/*
 * Converts CallToActionTileContent to and from a kotlinx.serialization structure holding one
 * optional string element, text. Decoding collects text and a presence mask and passes both to the
 * constructor. Encoding leaves text out when it is the empty string, unless the format asks for
 * defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.CallToActionTileContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object CallToActionTileContentSerializer : GeneratedSerializer<CallToActionTileContent> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.injections.thriftjava.CallToActionTileContent", this, 1
  ).apply {
    // true marks text as optional, which lets serialize omit it. Input with no text key still
    // decodes, with text left null and the mask at 0.
    addElement("text", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer()
  )

  override fun deserialize(decoder: Decoder): CallToActionTileContent {
    val output = decoder.beginStructure(descriptor)
    var text: String? = null
    // Bit mask of the elements read, checked by the constructor for required fields
    var seen = 0
    loop@ while (true) {
      when (val i = output.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // Any index other than 0 or DECODE_DONE throws UnknownFieldException, so an element
          // added to the descriptor also needs its own branch here.
          text = output.decodeStringElement(descriptor, 0)
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    output.endStructure(descriptor)

    return CallToActionTileContent(seen, text)
  }

  override fun serialize(encoder: Encoder, value: CallToActionTileContent) {
    val output = encoder.beginStructure(descriptor)
    // The empty string is treated as the default. With a format that does not encode defaults,
    // text "" writes nothing, while "Go" is always written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != "")
      output.encodeStringElement(descriptor, 0, value.text)
    output.endStructure(descriptor)
  }
}
