/*
 * Reads and writes a ReferenceObject.User as a structure whose single required element "value"
 * holds a RichTextUser, delegated to RichTextUserSerializer. Decoding loops on decodeElementIndex
 * until DECODE_DONE, keeps the last user read and sets bit 1 of a mask when element 0 is seen. It
 * passes the mask and the user to the ReferenceObject.User constructor, and any other index raises
 * UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.User as ReferenceObjectUser
import com.x.thrift.onboarding.injections.thriftjava.RichTextUser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ReferenceObjectUserSerializer : GeneratedSerializer<ReferenceObjectUser> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.User",
      this, 1).apply {
      addElement("value", false)
      }

  /**
   * The one entry here lines up with the one element declared in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextUserSerializer)

  override fun deserialize(decoder: Decoder): ReferenceObjectUser {
    val compositeDecoder = decoder.beginStructure(descriptor)
    var flag0 = true
    var index = 0
    var value: RichTextUser? = null

    while (flag0) {
      when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
        0 -> value = compositeDecoder.decodeSerializableElement(descriptor, 0, RichTextUserSerializer,
            value).also {
            index = index or 1
        }
        DECODE_DONE -> flag0 = false
        else -> throw UnknownFieldException(i)
      }
    }
    // endStructure runs only after the loop sees DECODE_DONE; an unknown index throws before it is
    // reached.
    compositeDecoder.endStructure(descriptor)
    // index is the bitmask of the fields that were read
    return ReferenceObjectUser(index, value)
  }

  override fun serialize(encoder: Encoder, value: ReferenceObjectUser) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Element 0 is written on every call, taken from the user property.
    compositeEncoder.encodeSerializableElement(descriptor, 0, RichTextUserSerializer, value.user)
    compositeEncoder.endStructure(descriptor)
  }
}
