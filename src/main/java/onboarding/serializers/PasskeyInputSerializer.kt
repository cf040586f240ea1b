/*
 * Converts PasskeyInput to and from a kotlinx.serialization format as two optional elements: a
 * string link and a nullable string challengeResponse. Decoding notes each element that arrives in
 * validFieldSet; encoding omits an empty link and a null challengeResponse unless the format
 * requests defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PasskeyInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object PasskeyInputSerializer : GeneratedSerializer<PasskeyInput> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.PasskeyInput", this, 2).apply {
    addElement("link", true)
    addElement("challengeResponse", true)
  }

  /**
   * Index 1 uses the nullable wrapper, so the format may carry an explicit null for
   * challengeResponse, while link must be a plain string.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer.nullable,
      )

  public override fun deserialize(decoder: Decoder): PasskeyInput {
    val dec = decoder.beginStructure(descriptor)
    var bitField0 = 0
    var link: String? = null
    var challengeResponse: String? = null
    LOOP@while (true) {
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@LOOP
        0 -> {
          link = dec.decodeStringElement(descriptor, 0)
          bitField0 = bitField0 or 0x1
        }
        1 -> {
          // An explicit null still counts as seen: challengeResponse stays null but bit 0x2 is
          // set, so link plus a null response gives validFieldSet 0x1 or 0x2, which is 3.
          challengeResponse = dec.decodeNullableSerializableElement<String>(descriptor, 1,
              StringSerializer, challengeResponse)
          bitField0 = bitField0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    return PasskeyInput(
      validFieldSet = bitField0,
      link = link,
      challengeResponse = challengeResponse
    )
  }

  public override fun serialize(encoder: Encoder, `value`: PasskeyInput) {
    val enc = encoder.beginStructure(descriptor)
    if (enc.shouldEncodeElementDefault(descriptor, 0) || value.link != "") {
      enc.encodeStringElement(descriptor, 0, value.link)
    }
    // A null response is skipped unless defaults are requested, so after a round trip bit 0x2 is
    // clear rather than set with a null value.
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.challengeResponse != null) {
      enc.encodeNullableSerializableElement<String>(descriptor, 1, StringSerializer,
          value.challengeResponse)
    }
    enc.endStructure(descriptor)
  }
}
