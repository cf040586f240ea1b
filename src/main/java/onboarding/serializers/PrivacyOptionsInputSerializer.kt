/*
 * Converts a PrivacyOptionsInput to and from a kotlinx.serialization structure of three required
 * elements: link and two booleans, discoverableByEmail and discoverableByPhone. Unlike
 * optional-field serializers, serialize writes every element each time without checking defaults.
 * deserialize reads the fields in input order, tracks them in a three-bit mask and passes the mask
 * with the values to the constructor. The descriptor, childSerializers and the when-branches all
 * use indices 0 to 2 in the same order.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PrivacyOptionsInput
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PrivacyOptionsInputSerializer : GeneratedSerializer<PrivacyOptionsInput> {
  /**
   * All three elements are flagged as not optional, so none is skipped on output.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PrivacyOptionsInput", this, 3).apply {
    addElement("link", false)
    addElement("discoverableByEmail", false)
    addElement("discoverableByPhone", false)
  }

  /**
   * The booleans use the plain, non-nullable serializer because neither flag can be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(InputLinkTypeSerializer, Boolean.serializer(), Boolean.serializer())

  override fun serialize(encoder: Encoder, obj: PrivacyOptionsInput) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, obj.link)
    // Primitive boolean elements go through encodeBooleanElement directly instead of a nested
    // serializer.
    output.encodeBooleanElement(descriptor, 1, obj.discoverableByEmail)
    output.encodeBooleanElement(descriptor, 2, obj.discoverableByPhone)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): PrivacyOptionsInput {
    val input = decoder.beginStructure(descriptor)
    // Bit set of the fields present in the input
    var bit1 = 0
    var local0 = null as InputLinkType?
    var local1 = false
    var local2 = false
    loop@ while (true) {
      when (val prop = input.decodeElementIndex(descriptor)) {
        0 -> {
          local0 = input.decodeSerializableElement(descriptor, 0, InputLinkTypeSerializer, local0)
          bit1 = bit1 or 0x1
        }
        1 -> {
          // A repeated field simply overwrites the earlier boolean, because the bit is set again
          // with no effect.
          local1 = input.decodeBooleanElement(descriptor, 1)
          bit1 = bit1 or 0x2
        }
        2 -> {
          local2 = input.decodeBooleanElement(descriptor, 2)
          bit1 = bit1 or 0x4
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(prop)
      }
    }
    input.endStructure(descriptor)
    // With all three fields present, the mask is 0x1 or 0x2 or 0x4 = 7; a mask of 5 would mean
    // discoverableByEmail never appeared.
    return PrivacyOptionsInput(bit1, local0, local1, local2)
  }
}
