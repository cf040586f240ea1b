/*
 * Converts UploadImageInput to and from a kotlinx.serialization format as a required link, handled
 * by InputLinkTypeSerializer, and an optional nullable Long mediaId. Decoding records each element
 * that arrives in validFieldSet; encoding always writes link but writes mediaId only when non-null
 * or when the format requests defaults.
 */
package onboarding.serializers

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.InputLinkType
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadImageInput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object UploadImageInputSerializer : GeneratedSerializer<UploadImageInput> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.UploadImageInput", this, 2).apply {
    // Link is not optional while mediaId is, which is why serialize guards only index 1.
    addElement("link", false)
    addElement("mediaId", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      InputLinkTypeSerializer,
      LongSerializer.nullable,
      )

  public override fun deserialize(decoder: Decoder): UploadImageInput {
    val dec = decoder.beginStructure(descriptor)
    var bitField0 = 0
    var link: InputLinkType? = null
    var mediaId: Long? = null
    LOOP@while (true) {
      // Indices 0 and 1 are the only known ones; anything else throws UnknownFieldException.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@LOOP
        0 -> {
          link = dec.decodeSerializableElement<InputLinkType>(descriptor, 0, InputLinkTypeSerializer, link)
          bitField0 = bitField0 or 0x1
        }
        1 -> {
          mediaId = dec.decodeNullableSerializableElement<Long>(descriptor, 1, LongSerializer,
              mediaId)
          // Bit 0x2 is set even for an explicit null, so link with mediaId 42 and link with a null
          // mediaId both give validFieldSet 3, while link alone gives 1.
          bitField0 = bitField0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    dec.endStructure(descriptor)
    return UploadImageInput(
      validFieldSet = bitField0,
      link = link,
      mediaId = mediaId
    )
  }

  public override fun serialize(encoder: Encoder, `value`: UploadImageInput) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeSerializableElement<InputLinkType>(descriptor, 0,
        InputLinkTypeSerializer, value.link)
    // A null mediaId is dropped here, so decoding the output gives validFieldSet 1 with mediaId
    // null.
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.mediaId != null) {
      enc.encodeNullableSerializableElement<Long>(descriptor, 1, LongSerializer, value.mediaId)
    }
    enc.endStructure(descriptor)
  }
}
