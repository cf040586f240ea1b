/*
 * Reads and writes OpenExternalLinkInput in a kotlinx.serialization format as a one-element
 * structure holding link, an InputLinkType handled by InputLinkTypeSerializer. Whether link was
 * decoded is passed on as bit 0x1 of validFieldSet, and encoding writes link every time.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OpenExternalLinkInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object OpenExternalLinkInputSerializer : GeneratedSerializer<OpenExternalLinkInput> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OpenExternalLinkInput", this, 1).apply {
    // Marked not optional, which serialize matches by writing link without checking its value.
    addElement("link", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      InputLinkTypeSerializer,
      )

  public override fun deserialize(decoder: Decoder): OpenExternalLinkInput {
    val dec = decoder.beginStructure(descriptor)
    var bitField0 = 0
    var link: InputLinkType? = null
    LOOP@while (true) {
      // Only index 0 is known; any other index throws UnknownFieldException, and DECODE_DONE ends
      // the loop.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@LOOP
        0 -> {
          // The previous link goes in as the old value so a merging format can combine a repeated
          // element with it.
          link = dec.decodeSerializableElement<InputLinkType>(descriptor, 0, InputLinkTypeSerializer, link)
          bitField0 = bitField0 or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    // A missing link leaves link null and validFieldSet 0.
    return OpenExternalLinkInput(
      link = link,
      validFieldSet = bitField0
    )
  }

  public override fun serialize(encoder: Encoder, `value`: OpenExternalLinkInput) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeSerializableElement<InputLinkType>(descriptor, 0,
        InputLinkTypeSerializer, value.link)
    enc.endStructure(descriptor)
  }
}
