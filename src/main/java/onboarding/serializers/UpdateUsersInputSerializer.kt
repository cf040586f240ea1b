/*
 * Handles UpdateUsersInput for kotlinx.serialization as a structure with a single required
 * element, link, encoded and decoded through InputLinkTypeSerializer. The decoded result carries
 * validFieldSet, whose bit 0x1 shows whether link was present; serialize writes link on every
 * call.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UpdateUsersInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object UpdateUsersInputSerializer : GeneratedSerializer<UpdateUsersInput> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UpdateUsersInput", this, 1).apply {
    // False makes link non-optional, and serialize below keeps to that by never skipping it.
    addElement("link", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      InputLinkTypeSerializer,
      )

  public override fun deserialize(decoder: Decoder): UpdateUsersInput {
    val dec = decoder.beginStructure(descriptor)
    var bitField0 = 0
    var link: InputLinkType? = null
    LOOP@while (true) {
      // Decoding stops at DECODE_DONE; an index above 0 raises UnknownFieldException.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@LOOP
        0 -> {
          // Giving the earlier link as previous value allows a merging format to combine a
          // repeated element with it.
          link = dec.decodeSerializableElement<InputLinkType>(descriptor, 0, InputLinkTypeSerializer, link)
          bitField0 = bitField0 or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    // If the input lacked link, link is null and validFieldSet is 0.
    return UpdateUsersInput(
      link = link,
      validFieldSet = bitField0
    )
  }

  public override fun serialize(encoder: Encoder, `value`: UpdateUsersInput) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeSerializableElement<InputLinkType>(descriptor, 0,
        InputLinkTypeSerializer, value.link)
    enc.endStructure(descriptor)
  }
}
