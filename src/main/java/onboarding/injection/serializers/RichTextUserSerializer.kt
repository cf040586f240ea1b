/*
 * Reads and writes RichTextUser as a structure with a single optional Long element, id, at index
 * 0. Both methods use that index only.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichTextUser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RichTextUserSerializer : GeneratedSerializer<RichTextUser> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichTextUser", this, 1).apply {
      addElement("id", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    LongSerializer,
  )

  override fun deserialize(decoder: Decoder): RichTextUser {
    val output: RichTextUser
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    // id stays 0L when it is absent from the input, which is the same value serialize treats as
    // the default.
    var id = 0L
    var seen1 = 0
    var done = true
    while (done) {
      // Any index other than 0 throws UnknownFieldException, so extra fields are rejected rather
      // than ignored.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = false
        0 -> {
          id = composite.decodeLongElement(descriptor, 0)
          // The mask becomes 1 whenever id was read, even when the decoded value is 0, so the
          // constructor can receive 1 or 0 with the same id.
          seen1 = seen1 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    output = RichTextUser(seen1, id)
    return output
  }

  override fun serialize(encoder: Encoder, value: RichTextUser) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    // An id of 0 is omitted unless the format requests defaults.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) composite.encodeLongElement(descriptor, 0, value.id)
    composite.endStructure(descriptor)
  }
}
