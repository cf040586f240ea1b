/*
 * Converts EnterAccountIdentifierInput to and from a kotlinx.serialization format as a structure
 * with one element, link, whose InputLinkType value goes through InputLinkTypeSerializer. Decoding
 * reports in validFieldSet whether link arrived; encoding always writes it.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterAccountIdentifierInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object EnterAccountIdentifierInputSerializer : GeneratedSerializer<EnterAccountIdentifierInput> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterAccountIdentifierInput", this, 1).apply {
    // The false flag marks link as not optional, matching serialize, which writes it with no
    // condition.
    addElement("link", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      InputLinkTypeSerializer,
      )

  public override fun deserialize(decoder: Decoder): EnterAccountIdentifierInput {
    val dec = decoder.beginStructure(descriptor)
    var bitField0 = 0
    var link: InputLinkType? = null
    LOOP@while (true) {
      // Loops until DECODE_DONE; an index other than 0 throws UnknownFieldException.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@LOOP
        0 -> {
          // Passing the current link as the previous value lets a format that merges repeated
          // elements build on the earlier result; bit 0x1 records that link was seen.
          link = dec.decodeSerializableElement<InputLinkType>(descriptor, 0, InputLinkTypeSerializer, link)
          bitField0 = bitField0 or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    // When link never appears it stays null and validFieldSet is 0.
    return EnterAccountIdentifierInput(
      link = link,
      validFieldSet = bitField0
    )
  }

  public override fun serialize(encoder: Encoder, `value`: EnterAccountIdentifierInput) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeSerializableElement<InputLinkType>(descriptor, 0,
        InputLinkTypeSerializer, value.link)
    enc.endStructure(descriptor)
  }
}
