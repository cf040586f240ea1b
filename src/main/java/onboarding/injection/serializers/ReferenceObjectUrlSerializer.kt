/*
 * Turns a ReferenceObject.Url into a one-element structure and back, handing the wrapped Url to
 * UrlSerializer. deserialize asks the decoder for element indexes until DECODE_DONE, keeping the
 * last Url read and a bitmask of the elements seen, and gives both to the ReferenceObject.Url
 * constructor. serialize writes the url property as element 0. The suppression lets the file
 * reference kotlinx.serialization members that are not otherwise visible outside that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Url as ReferenceObjectUrl
import com.x.thrift.onboarding.injections.thriftjava.Url
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ReferenceObject.Url, a wrapper holding one required element named "value"; the
 * child serializer for that element is UrlSerializer.
 */
public object ReferenceObjectUrlSerializer : GeneratedSerializer<ReferenceObjectUrl> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Url",
      this, 1).apply {
      // The count 1 passed above must match the number of addElement calls, and false marks
      // "value" as not optional.
      addElement("value", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UrlSerializer)

  override fun deserialize(decoder: Decoder): ReferenceObjectUrl {
    val compositeDecoder = decoder.beginStructure(descriptor)
    var flag0 = true
    var index = 0
    var value: Url? = null

    while (flag0) {
      when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
        // The Url read so far is passed back as the previous value, and bit 1 records that element
        // 0 appeared.
        0 -> value = compositeDecoder.decodeSerializableElement(descriptor, 0, UrlSerializer,
            value).also {
            index = index or 1
        }
        DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(i)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // index is the bitmask of the fields that were read
    return ReferenceObjectUrl(index, value)
  }

  override fun serialize(encoder: Encoder, value: ReferenceObjectUrl) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeSerializableElement(descriptor, 0, UrlSerializer, value.url)
    compositeEncoder.endStructure(descriptor)
  }
}
