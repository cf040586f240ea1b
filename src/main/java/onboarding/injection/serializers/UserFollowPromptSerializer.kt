/*
 * Maps a UserFollowPrompt to and from a nine-element structure in which only clientEventInfo is
 * required and the other eight are optional. The two Boolean flags, the followed-id list, the two
 * rich texts, the impression callback list and the dismiss info are nullable, while userId is a
 * Long whose default is 0. The two lists take their serializers from entries 3 and 6 of
 * UserFollowPrompt.childSerializers, and the rest come from this package or the library's
 * primitives. deserialize records each element it reads in a bit mask for the constructor, and
 * serialize skips optional elements that hold their default unless the format asks for defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.ClientEventInfo
import com.x.thrift.onboarding.injections.thriftjava.DismissInfo
import com.x.thrift.onboarding.injections.thriftjava.Callback as ImpressionCallback
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.UserFollowPrompt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserFollowPromptSerializer : GeneratedSerializer<UserFollowPrompt> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.UserFollowPrompt", this, 9).apply {
      addElement("userId", isOptional = true)
      addElement("displaysLocation", isOptional = true)
      addElement("displaysFollowerFollowingCount", isOptional = true)
      addElement("followedUserIds", isOptional = true)
      addElement("interestsText", isOptional = true)
      addElement("detailText", isOptional = true)
      addElement("impressionCallbacks", isOptional = true)
      addElement("dismissInfo", isOptional = true)
      addElement("clientEventInfo", isOptional = false)
    }

  /**
   * Entries follow the descriptor's index order, and userId uses the bare LongSerializer because
   * it is not nullable, while every other optional element is wrapped with nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = UserFollowPrompt.childSerializers
    return arrayOf(LongSerializer, BooleanSerializer.nullable, BooleanSerializer.nullable,
        (childSerializers[3].value as KSerializer<List<Long?>>).nullable,
        RichTextSerializer.nullable, RichTextSerializer.nullable,
        (childSerializers[6].value as KSerializer<List<ImpressionCallback?>>).nullable,
        DismissInfoSerializer.nullable, ClientEventInfoSerializer)
  }

  override fun deserialize(decoder: Decoder): UserFollowPrompt {
    val serialDesc = descriptor
    val compositeDecoder = decoder.beginStructure(serialDesc)
    val childSerializers = UserFollowPrompt.childSerializers
    // userId starts at 0L rather than null, so an absent element leaves that value, which matches
    // the 0L default that serialize checks.
    var userId = 0L
    var displaysLocation: Boolean? = null
    var displaysFollowerFollowingCount: Boolean? = null
    var followedUserIds: List<Long?>? = null
    var interestsText: RichText? = null
    var detailText: RichText? = null
    var impressionCallbacks: List<ImpressionCallback?>? = null
    var dismissInfo: DismissInfo? = null
    var clientEventInfo: ClientEventInfo? = null
    // bit mask of the elements read so far
    var index = 0
    var done = false
    while (!done) {
      // Returned indices 0 to 8 map one-to-one to the descriptor; -1 ends the loop and anything
      // else raises UnknownFieldException.
      when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
        -1 -> done = true
        0 -> {
          // Element 0 is read as a primitive long with no previous value to merge, unlike the
          // serializable elements below.
          userId = compositeDecoder.decodeLongElement(serialDesc, 0)
          index = index or 1
        }

        1 -> {
          displaysLocation = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1,
              BooleanSerializer, displaysLocation)
          index = index or 2
        }

        2 -> {
          displaysFollowerFollowingCount =
            compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, BooleanSerializer,
                displaysFollowerFollowingCount)
          index = index or 4
        }

        3 -> {
          // The followed-id list serializer is cast to accept a null list so the result fits the
          // nullable local, and the value read so far is passed as the previous value.
          followedUserIds = compositeDecoder.decodeNullableSerializableElement(serialDesc, 3,
              childSerializers[3].value as KSerializer<List<Long?>?>, followedUserIds)
          index = index or 8
        }

        4 -> {
          interestsText = compositeDecoder.decodeNullableSerializableElement(serialDesc, 4,
              RichTextSerializer, interestsText)
          index = index or 16
        }

        5 -> {
          detailText = compositeDecoder.decodeNullableSerializableElement(serialDesc, 5,
              RichTextSerializer, detailText)
          index = index or 32
        }

        6 -> {
          impressionCallbacks = compositeDecoder.decodeNullableSerializableElement(serialDesc, 6,
              childSerializers[6].value as KSerializer<List<ImpressionCallback?>?>,
              impressionCallbacks)
          index = index or 64
        }

        7 -> {
          dismissInfo =
            compositeDecoder.decodeNullableSerializableElement(serialDesc, 7,
                DismissInfoSerializer, dismissInfo)
          index = index or 128
        }

        // The one required element uses the non-nullable decode path.
        8 -> {
          clientEventInfo =
            compositeDecoder.decodeSerializableElement(serialDesc, 8, ClientEventInfoSerializer,
                clientEventInfo)
          index = index or 256
        }

        else -> throw UnknownFieldException(elementIndex)
      }
    }
    compositeDecoder.endStructure(serialDesc)
    // Example: an input with userId, followedUserIds and clientEventInfo sets bits 1, 8 and 256,
    // so the mask is 265, and the absent elements arrive as 0L or null.
    return UserFollowPrompt(index, userId, displaysLocation, displaysFollowerFollowingCount,
        followedUserIds, interestsText, detailText, impressionCallbacks, dismissInfo,
        clientEventInfo)
  }

  override fun serialize(encoder: Encoder, value: UserFollowPrompt) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // A userId of 0 counts as the default and is written only when the format requests defaults,
    // while any other id, including a negative one, is always written.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.userId != 0L) {
      output.encodeLongElement(serialDesc, 0, value.userId)
    }
    val serializer = BooleanSerializer
    // Each optional nullable element below is written when defaults are requested or it is
    // non-null, so otherwise a null flag leaves no entry in the output.
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.displaysLocation != null) {
      output.encodeNullableSerializableElement(serialDesc, 1, serializer, value.displaysLocation)
    }
    val serializer2 = BooleanSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 2) || value.displaysFollowerFollowingCount
        != null) {
      output.encodeNullableSerializableElement(serialDesc, 2, serializer2,
          value.displaysFollowerFollowingCount)
    }
    // Fetched once here and reused for both list elements, 3 and 6.
    val childSerializers = UserFollowPrompt.childSerializers
    if (output.shouldEncodeElementDefault(serialDesc, 3) || value.followedUserIds != null) {
      output.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3].value as
          KSerializer<List<Long?>?>, value.followedUserIds)
    }
    val serializer3 = RichTextSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 4) || value.interestsText != null) {
      output.encodeNullableSerializableElement(serialDesc, 4, serializer3, value.interestsText)
    }
    val serializer4 = RichTextSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 5) || value.detailText != null) {
      output.encodeNullableSerializableElement(serialDesc, 5, serializer4, value.detailText)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 6) || value.impressionCallbacks != null) {
      output.encodeNullableSerializableElement(serialDesc, 6, childSerializers[6].value as
          KSerializer<List<ImpressionCallback?>?>, value.impressionCallbacks)
    }
    val serializer5 = DismissInfoSerializer
    if (output.shouldEncodeElementDefault(serialDesc, 7) || value.dismissInfo != null) {
      output.encodeNullableSerializableElement(serialDesc, 7, serializer5, value.dismissInfo)
    }
    // clientEventInfo is required, so it is written with no default check, last in index order,
    // before the structure is closed.
    output.encodeSerializableElement(serialDesc, 8, ClientEventInfoSerializer,
        value.clientEventInfo)
    output.endStructure(serialDesc)
  }
}
