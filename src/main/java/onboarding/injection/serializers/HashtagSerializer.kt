/*
 * Converts a ReferenceObject.Hashtag to and from a structure with one required element whose
 * serial name is "value", holding a RichTextHashtag that RichTextHashtagSerializer handles. The
 * descriptor, childSerializers, deserialize and serialize all refer to that element by index 0.
 * Decoding loops until the decoder signals the end, closes the structure, and builds the object
 * from a presence mask and the decoded value.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RichTextHashtag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HashtagSerializer : GeneratedSerializer<ReferenceObject.Hashtag> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Hashtag", this, 1).apply {
      addElement("value", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(RichTextHashtagSerializer)
  }

  override fun deserialize(decoder: Decoder): ReferenceObject.Hashtag {
    val serialDesc = descriptor
    val compositeDecoder = decoder.beginStructure(serialDesc)
    var value: RichTextHashtag? = null
    // bit mask of the elements read so far
    var index = 0
    var done = false
    while (!done) {
      // -1 ends the loop, and any index other than 0 raises UnknownFieldException because the
      // descriptor lists only one element.
      when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
        -1 -> done = true
        0 -> {
          value = compositeDecoder.decodeSerializableElement(serialDesc, 0,
              RichTextHashtagSerializer, value)
          // Reading the element sets the mask to 1; an input without it leaves the mask at 0 and
          // the value null.
          index = index or 1
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(serialDesc)
    return ReferenceObject.Hashtag(index, value)
  }

  override fun serialize(encoder: Encoder, value: ReferenceObject.Hashtag) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // The hashtag property is written under the serial name "value" taken from the descriptor.
    output.encodeSerializableElement(serialDesc, 0, RichTextHashtagSerializer, value.hashtag)
    output.endStructure(serialDesc)
  }
}
