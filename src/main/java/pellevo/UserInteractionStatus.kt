/*
 * Carries an optional like flag and encodes it as protobuf through the companion ADAPTER. Unlike
 * the identity-omitted string fields, like_status is nullable, so null, false and true are three
 * separate states. It stays null after decode when tag 1 is missing, and false is handed to the
 * writer rather than being skipped. Unrecognized tags are kept in unknownFields, written after the
 * flag and compared in equals and hashCode.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UserInteractionStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "likeStatus",
    schemaIndex = 0
  )
  val like_status: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserInteractionStatus, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserInteractionStatus> = object : ProtoAdapter<UserInteractionStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserInteractionStatus::class, 
      "type.googleapis.com/pellevo.UserInteractionStatus", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      @Override
      override fun encodedSize(value: UserInteractionStatus): Int {
        var size = value.unknownFields.size
        // There is no guard here, so false is counted too. When set, the field takes 2 bytes: one
        // key byte for tag 1 and one varint byte for the value.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.like_status)
        return size
      }

      @Override
      override fun encode(writer: ProtoWriter, value: UserInteractionStatus) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.like_status)
        writer.writeBytes(value.unknownFields)
      }

      @Override
      override fun encode(writer: ReverseProtoWriter, value: UserInteractionStatus) {
        // The reverse writer fills from the end, so unknownFields go in first to end up after the
        // flag, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.like_status)
      }

      @Override
      override fun decode(reader: ProtoReader): UserInteractionStatus {
        var like_status: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Repeated occurrences of tag 1 overwrite each other, so the last one decoded is kept.
            1 -> like_status = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserInteractionStatus(
          like_status = like_status,
          unknownFields = unknownFields
        )
      }

      @Override
      override fun redact(value: UserInteractionStatus): UserInteractionStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  @Override
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  @Override
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInteractionStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (like_status != other.like_status) return false
    return true
  }

  @Override
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For null, Kotlin's nullable hashCode gives 0, so the result is just
      // unknownFields.hashCode() times 37. The cache still treats a final 0 as not computed.
      result = result * 37 + like_status.hashCode()
      hashCode = result
    }
    return result
  }

  @Override
  override fun toString(): String = buildList {
    // A null flag adds no entry, so an unset status prints as UserInteractionStatus{}.
    if (like_status != null) add("like_status=$like_status")
  }.joinToString(prefix = "UserInteractionStatus{", separator = ", ", postfix = "}")

  fun copy(like_status: Boolean? = this.like_status, unknownFields: ByteString = this.unknownFields): UserInteractionStatus =
    UserInteractionStatus(like_status, unknownFields)
}
