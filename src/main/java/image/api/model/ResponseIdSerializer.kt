/*
 * Serializes ResponseId as its bare string rather than as an object with a value field.
 */
package image.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ResponseIdSerializer : KSerializer<ResponseId> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
    "ai.x.grok.image.api.model.ImageEditContract.ResponseId"
  ) {
    element("value", String.serializer().descriptor, isOptional = false)
  }

  override fun deserialize(decoder: Decoder): ResponseId {
    return ResponseId(decoder.decodeInline(descriptor).decodeString())
  }

  override fun serialize(encoder: Encoder, value: ResponseId) {
    // encodeInline returns an encoder that writes the string directly, so a ResponseId whose value
    // is x is stored as just x; deserialize reads it back the same way.
    encoder.encodeInline(descriptor).encodeString(value.value)
  }
}
