/*
 * Defines a proto3 response message that carries one string, together with the ProtoAdapter that
 * converts it to and from bytes. The instance keeps the raw bytes of unrecognised tags so that
 * re-encoding writes them back after the known field. The companion ADAPTER computes the size,
 * encodes forward or in reverse, decodes, and redacts. Equality and the cached hash cover both the
 * string and the unknown bytes.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Wire message for proto3 type pellevo.ShareConversationResponse. An empty share_link_id is never
 * sent, so a decoded "" can mean either absent or empty.
 */
public class ShareConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "shareLinkId",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val share_link_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareConversationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each argument defaults to the current value, so copy(share_link_id = x) keeps unknownFields.
   */
  public fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString =
      this.unknownFields): ShareConversationResponse = ShareConversationResponse(share_link_id,
      unknownFields)

  /**
   * Differing unknown bytes make two messages unequal even when share_link_id matches.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareConversationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not yet computed, so a true hash of
   * 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * share_link_id is always listed and passed through sanitize, even when it is "". unknownFields
   * is never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """share_link_id=${sanitize(share_link_id)}"""
    return result.joinToString(prefix = "ShareConversationResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShareConversationResponse> = object :
        ProtoAdapter<ShareConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareConversationResponse::class, 
      "type.googleapis.com/pellevo.ShareConversationResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // The size must match what encode writes, so an empty share_link_id adds nothing and only
      // the unknown bytes count.
      override fun encodedSize(`value`: ShareConversationResponse): Int {
        var size = value.unknownFields.size
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.share_link_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ShareConversationResponse) {
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end backwards, so writing the unknown bytes first places
      // them after tag 1, the same layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ShareConversationResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
      }

      // If tag 1 appears more than once, the last value wins. Other tags are kept as unknown bytes
      // rather than dropped.
      override fun decode(reader: ProtoReader): ShareConversationResponse {
        var share_link_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareConversationResponse(
          share_link_id = share_link_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, and share_link_id is kept unchanged.
      override fun redact(`value`: ShareConversationResponse): ShareConversationResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
