/*
 * Converts a UsernameEntryInput to and from a kotlinx.serialization structure whose only element
 * is a required link. serialize writes link unconditionally. deserialize reads link if present,
 * sets bit 0x1 and builds the object from the value and mask.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UsernameEntryInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UsernameEntryInputSerializer : GeneratedSerializer<UsernameEntryInput> {
  /**
   * A single, required element at index 0.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UsernameEntryInput", this, 1).apply {
    addElement("link", false)
  }

  /**
   * The only child serializer is the one used for link.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(InputLinkTypeSerializer)

  override fun serialize(encoder: Encoder, obj: UsernameEntryInput) {
    val output = encoder.beginStructure(descriptor)
    // Link is written with no default check, because a required element is never skipped.
    output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): UsernameEntryInput {
    val input = decoder.beginStructure(descriptor)
    // Bit set of the fields present in the input
    var bit1 = 0
    var local0 = null as InputLinkType?
    loop@ while (true) {
      // Any index other than 0 or the end marker -1 raises UnknownFieldException.
      when (val prop = input.decodeElementIndex(descriptor)) {
        0 -> {
          local0 = input.decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, local0)
          bit1 = bit1 or 0x1
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(prop)
      }
    }
    input.endStructure(descriptor)
    // Unlike the other constructors here, this one takes the value first and the mask second; mask
    // 1 means link was read and 0 means it was absent.
    return UsernameEntryInput(local0, bit1)
  }
}
