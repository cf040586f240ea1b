/*
 * Converts a UserSocialProof value to and from a structure with two required elements: a Long "id"
 * at index 0 and a List<Long> "socialProofUsers" at index 1. The list's serializer is not built
 * here. It is read from UserSocialProof.childSerializers[1] in serialize, deserialize and
 * childSerializers alike, so all three use the same object. deserialize sets one bit per decoded
 * element and passes the mask, the id and the possibly null list to the constructor.
 */
@file:OptIn(InternalSerializationApi::class)
// LongSerializer and UnknownFieldException are the library's published internals, used as generated serializers use them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timeline.serializers

import gen.twitter.strato.graphql.timelines.timeline_keys.UserSocialProof
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("unused")
object UserSocialProofSerializer : GeneratedSerializer<UserSocialProof> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("gen.twitter.strato.graphql.timelines.timeline_keys.UserSocialProof",
          this, 2).apply {
    addElement("id", false)
    addElement("socialProofUsers", false)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: UserSocialProof) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeLongElement(descriptor, 0, value.id)
    // Only the KSerializer part of this cast is checked at runtime; the List<Long> type argument
    // is not.
    composite.encodeSerializableElement(descriptor, 1, UserSocialProof.childSerializers[1].value as KSerializer<List<Long>>, value.socialProofUsers)
    composite.endStructure(descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): UserSocialProof {
    var id: Long = 0
    var socialProofUsers: List<Long>? = null
    var seen = 0
    val composite = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val i = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          id = composite.decodeLongElement(descriptor, 0)
          // Bits are ORed so each element keeps its own flag. The id alone gives 1, the list alone
          // gives 2, and both give 3. A missing id leaves id at 0 with bit 1 clear.
          seen = seen or 1
        }
        1 -> {
          socialProofUsers = composite.decodeSerializableElement(descriptor, 1, UserSocialProof.childSerializers[1].value as KSerializer<List<Long>>, socialProofUsers)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // The mask of decoded elements lets the constructor report missing fields
    return UserSocialProof(seen, id, socialProofUsers)
  }

  @Suppress("DEPRECATION_ERROR")
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(LongSerializer, UserSocialProof.childSerializers[1].value)
}
