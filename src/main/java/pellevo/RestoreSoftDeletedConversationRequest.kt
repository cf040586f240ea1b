/*
 * Carries one conversation_id string as proto3 field 1 of a request message. Encode leaves the
 * field out when it is empty, and decode starts from the empty string, so an empty id and an
 * absent one decode alike. Any other tags are kept in unknownFields and written back after the id.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Restores one conversation from the deleted list.
 */
public class RestoreSoftDeletedConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestoreSoftDeletedConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs both the same id and the same unknown-field bytes, so two requests for one id
   * differ if one of them carried extra unrecognised data.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RestoreSoftDeletedConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is folded as unknownFields hash * 37 + id hash and cached in super.hashCode. A
      // total of exactly 0 is recomputed on every call.
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when empty, after passing through sanitize.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "RestoreSoftDeletedConversationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): RestoreSoftDeletedConversationRequest = RestoreSoftDeletedConversationRequest(conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RestoreSoftDeletedConversationRequest> = object : ProtoAdapter<RestoreSoftDeletedConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      RestoreSoftDeletedConversationRequest::class,
      "type.googleapis.com/pellevo.RestoreSoftDeletedConversationRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: RestoreSoftDeletedConversationRequest): Int {
        var size = value.unknownFields.size
        // encodedSize must agree with both encode methods, since writers use it for length
        // prefixes, and all three use the same empty-string test. Example: a 36-character ASCII id
        // takes 1 tag byte + 1 length byte + 36 = 38 bytes.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RestoreSoftDeletedConversationRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: RestoreSoftDeletedConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): RestoreSoftDeletedConversationRequest {
        var conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RestoreSoftDeletedConversationRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // The id is not cleared on redaction; only unknownFields are dropped.
      public override fun redact(`value`: RestoreSoftDeletedConversationRequest): RestoreSoftDeletedConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
