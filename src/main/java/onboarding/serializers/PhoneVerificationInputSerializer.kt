/*
 * Converts a PhoneVerificationInput to and from a kotlinx.serialization structure of four
 * elements: a required link plus nullable code, normalizedPhone and byVoice. serialize writes link
 * unconditionally and writes each nullable field only when it is non-null or the format wants
 * defaults. deserialize collects fields in any order into typed locals and sets bit 1 shl index
 * for each one read. It then builds the object from the mask and the four values. Element indices
 * 0 to 3 must agree across the descriptor, childSerializers and both methods.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PhoneVerificationInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PhoneVerificationInputSerializer : GeneratedSerializer<PhoneVerificationInput> {
  /**
   * Only link is required; code, normalizedPhone and byVoice are marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PhoneVerificationInput", this, 4).apply {
    addElement("link", false)
    addElement("code", true)
    addElement("normalizedPhone", true)
    addElement("byVoice", true)
  }

  /**
   * One serializer per element in descriptor order: the link serializer, two nullable strings,
   * then a nullable boolean.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(InputLinkTypeSerializer, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable)

  override fun serialize(encoder: Encoder, obj: PhoneVerificationInput) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
    // Each optional field follows the same rule: it is written if it is non-null, or if the format
    // asks to encode defaults even for null.
    if (output.shouldEncodeElementDefault(descriptor, 1) || (obj.code != null))
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.code)
    if (output.shouldEncodeElementDefault(descriptor, 2) || (obj.normalizedPhone != null))
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.normalizedPhone)
    if (output.shouldEncodeElementDefault(descriptor, 3) || (obj.byVoice != null))
      // byVoice goes through the boxed Boolean serializer so that null can be encoded rather than
      // forced to false.
      output.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), obj.byVoice)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): PhoneVerificationInput {
    val input = decoder.beginStructure(descriptor)
    // Bit set of the fields present in the input
    var bit1 = 0
    var local0 = null as InputLinkType?
    var local1 = null as String?
    var local2 = null as String?
    var local3 = null as Boolean?
    loop@ while (true) {
      // Fields may arrive in any order; the loop ends only when the decoder returns -1.
      when (val prop = input.decodeElementIndex(descriptor)) {
        0 -> {
          local0 = input.decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, local0)
          bit1 = bit1 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1) as String?
          bit1 = bit1 or 0x2
        }
        2 -> {
          local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2) as String?
          bit1 = bit1 or 0x4
        }
        3 -> {
          local3 = input.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), local3) as Boolean?
          bit1 = bit1 or 0x8
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(prop)
      }
    }
    input.endStructure(descriptor)
    // Example: input with link and byVoice only gives 0x1 or 0x8 = 9, with local1 and local2 left
    // null.
    return PhoneVerificationInput(bit1, local0, local1, local2, local3)
  }
}
