/*
 * Converts EmailVerificationInput to and from any kotlinx.serialization format as three optional
 * string elements: link, code and email. Decoding records which elements arrived in a bitmask
 * handed to the model as validFieldSet, while encoding skips empty strings unless the format asks
 * for defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailVerificationInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object EmailVerificationInputSerializer : GeneratedSerializer<EmailVerificationInput> {
  /**
   * Element order fixes the indices 0, 1 and 2 used by both deserialize and serialize; the true
   * flag marks each element optional.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailVerificationInput", this, 3).apply {
    addElement("link", true)
    addElement("code", true)
    addElement("email", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      )

  public override fun deserialize(decoder: Decoder): EmailVerificationInput {
    val dec = decoder.beginStructure(descriptor)
    // Bits 0x1, 0x2 and 0x4 mark link, code and email as seen; input holding only code and email
    // ends with 0x2 or 0x4, which is 6.
    var bitField0 = 0
    var link: String? = null
    var code: String? = null
    var email: String? = null
    LOOP@while (true) {
      // Elements come in whatever order the format yields until DECODE_DONE; any index past 2
      // throws UnknownFieldException instead of being skipped.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@LOOP
        0 -> {
          link = dec.decodeStringElement(descriptor, 0)
          bitField0 = bitField0 or 0x1
        }
        1 -> {
          code = dec.decodeStringElement(descriptor, 1)
          bitField0 = bitField0 or 0x2
        }
        2 -> {
          email = dec.decodeStringElement(descriptor, 2)
          bitField0 = bitField0 or 0x4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    return EmailVerificationInput(
      link = link,
      validFieldSet = bitField0,
      code = code,
      email = email
    )
  }

  public override fun serialize(encoder: Encoder, `value`: EmailVerificationInput) {
    val enc = encoder.beginStructure(descriptor)
    // An empty link is left out unless defaults are requested, so decoding the output leaves bit
    // 0x1 clear and link null.
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
      enc.encodeStringElement(descriptor, 0, value.link)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.code != "") {
      enc.encodeStringElement(descriptor, 1, value.code)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.email != "") {
      enc.encodeStringElement(descriptor, 2, value.email)
    }
    enc.endStructure(descriptor)
  }
}
