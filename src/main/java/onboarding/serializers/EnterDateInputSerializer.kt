/*
 * Converts an EnterDateInput to and from a kotlinx.serialization structure with a required link
 * and an optional date. serialize writes the elements by index. deserialize reads them in whatever
 * order the decoder yields and records each one it sees in a bit mask. The descriptor,
 * childSerializers and both methods share one index scheme (0 = link, 1 = date), so a field change
 * must touch all four.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterDateInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate
import onboarding.subtask.serializers.OcfDateSerializer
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
object EnterDateInputSerializer : GeneratedSerializer<EnterDateInput> {
  /**
   * The false/true flags mark link as required and date as optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EnterDateInput", this, 2).apply {
    addElement("link", false)
    addElement("date", true)
  }

  /**
   * Position i here describes element i of the descriptor, and date's serializer is wrapped as
   * nullable to allow a null value.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(InputLinkTypeSerializer, OcfDateSerializer.nullable)

  override fun serialize(encoder: Encoder, obj: EnterDateInput) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
    // A null date is left out unless the format asks for defaults; any non-null date is always
    // written.
    if (output.shouldEncodeElementDefault(descriptor, 1) || (obj.date != null))
      output.encodeNullableSerializableElement(descriptor, 1, OcfDateSerializer, obj.date)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): EnterDateInput {
    val input = decoder.beginStructure(descriptor)
    // Bit set of the fields present in the input
    var bit1 = 0
    var local0 = null as InputLinkType?
    var local1 = null as OcfDate?
    loop@ while (true) {
      // decodeElementIndex returns the index of the next field present, or -1 when the structure
      // ends; any other index is rejected with UnknownFieldException.
      when (val prop = input.decodeElementIndex(descriptor)) {
        0 -> {
          local0 = input.decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, local0)
          bit1 = bit1 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(descriptor, 1, OcfDateSerializer, local1) as OcfDate?
          bit1 = bit1 or 0x2
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(prop)
      }
    }
    input.endStructure(descriptor)
    // If the input holds both fields, the mask is 0x1 or 0x2 = 3; if only link was present, it is
    // 1 and local1 stays null.
    return EnterDateInput(bit1, local0, local1)
  }
}
