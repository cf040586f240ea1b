/*
 * Converts an UploadMediaInput, whose only element is an optional string link, to and from a
 * kotlinx.serialization structure. serialize may omit link depending on its value and the format's
 * default setting. deserialize reads link if it is present and sets one mask bit. It then passes
 * the mask and the possibly null string to the constructor.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadMediaInput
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
object UploadMediaInputSerializer : GeneratedSerializer<UploadMediaInput> {
  /**
   * Unlike the other input serializers, link here is a plain string marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadMediaInput", this, 1).apply {
    addElement("link", true)
  }

  /**
   * One non-nullable String serializer, matching element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer())

  override fun serialize(encoder: Encoder, obj: UploadMediaInput) {
    val output = encoder.beginStructure(descriptor)
    // "link" is left out when it holds the default and defaults are not encoded
    if (output.shouldEncodeElementDefault(descriptor, 0) || (obj.link != ""))
      // Strings are written with the primitive element call rather than through
      // String.serializer().
      output.encodeStringElement(descriptor, 0, obj.link)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): UploadMediaInput {
    val input = decoder.beginStructure(descriptor)
    // Bit set of the fields present in the input
    var bit1 = 0
    var local0 = null as String?
    loop@ while (true) {
      when (val prop = input.decodeElementIndex(descriptor)) {
        0 -> {
          // prop can only be 0 in this branch, so it names the same element as a literal index.
          local0 = input.decodeStringElement(descriptor, prop)
          bit1 = bit1 or 0x1
        }
        -1 -> break@loop
        else -> throw UnknownFieldException(prop)
      }
    }
    input.endStructure(descriptor)
    // An input with no link field gives mask 0 and a null local0; reading link gives mask 1.
    return UploadMediaInput(bit1, local0)
  }
}
