/*
 * Converts an EnterEmailInput to and from a kotlinx.serialization structure holding a required
 * link and an optional email of type HiddenInputField. Encoding walks the fields in index order
 * and may skip email. Decoding loops over the fields in input order, keeps them in locals and sets
 * one mask bit per field seen. It hands values and mask to the constructor together. Indices 0 and
 * 1 tie the descriptor, childSerializers and both methods together.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterEmailInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.HiddenInputField
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EnterEmailInputSerializer : GeneratedSerializer<EnterEmailInput> {
  /**
   * Two elements: link is not optional, email is optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterEmailInput", this, 2).apply {
    addElement("link", false)
    addElement("email", true)
  }

  /**
   * Order must follow the descriptor; HiddenInputFieldSerializer is made nullable because email
   * may be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(InputLinkTypeSerializer, HiddenInputFieldSerializer.nullable)

  override fun serialize(encoder: Encoder, obj: EnterEmailInput) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
    // email is skipped when null, unless the encoder is configured to write defaults.
    if (output.shouldEncodeElementDefault(descriptor, 1) || (obj.email != null))
      output.encodeNullableSerializableElement(descriptor, 1, HiddenInputFieldSerializer, obj.email)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): EnterEmailInput {
    val input = decoder.beginStructure(descriptor)
    // Bit set of the fields present in the input
    var bit1 = 0
    var local0 = null as InputLinkType?
    var local1 = null as HiddenInputField?
    loop@ while (true) {
      when (val prop = input.decodeElementIndex(descriptor)) {
        0 -> {
          // Passing the current local as the previous value means a repeated link field hands the
          // earlier result back to the decoder.
          local0 = input.decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, local0)
          bit1 = bit1 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(descriptor, 1, HiddenInputFieldSerializer, local1) as HiddenInputField?
          bit1 = bit1 or 0x2
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(prop)
      }
    }
    input.endStructure(descriptor)
    // Bit 0x1 means link was read and 0x2 means email was read; reading email alone gives a mask
    // of 2.
    return EnterEmailInput(bit1, local0, local1)
  }
}
