/*
 * Converts OpenLinkInput to and from a kotlinx.serialization format as one optional string
 * element, link. Decoding sets bit 0x1 of validFieldSet when link arrives; encoding leaves link
 * out when it is empty, unless the format requests default values.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OpenLinkInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object OpenLinkInputSerializer : GeneratedSerializer<OpenLinkInput> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OpenLinkInput", this, 1).apply {
    // True marks link optional, so input without it decodes to link null and validFieldSet 0.
    addElement("link", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      )

  public override fun deserialize(decoder: Decoder): OpenLinkInput {
    val dec = decoder.beginStructure(descriptor)
    var bitField0 = 0
    var link: String? = null
    LOOP@while (true) {
      // Any index other than 0 throws UnknownFieldException instead of being ignored.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@LOOP
        0 -> {
          link = dec.decodeStringElement(descriptor, 0)
          bitField0 = bitField0 or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    return OpenLinkInput(
      validFieldSet = bitField0,
      link = link
    )
  }

  public override fun serialize(encoder: Encoder, `value`: OpenLinkInput) {
    val enc = encoder.beginStructure(descriptor)
    // An empty link is skipped here, so encoding one and decoding the result yields link null with
    // bit 0x1 clear, not an empty string.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
      enc.encodeStringElement(descriptor, 0, value.link)
    }
    enc.endStructure(descriptor)
  }
}
