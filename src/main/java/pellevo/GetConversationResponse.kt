/*
 * Holds a reply that carries either a Conversation or a share link path, never both, as an
 * immutable protobuf message. The two fields form the oneof "opt", and the init block enforces it
 * on every construction path: direct calls, copy and decode. The companion ADAPTER sizes, encodes,
 * decodes and redacts the message, and it keeps any unrecognised tags in unknownFields so they
 * survive a round trip. Equality and the cached hash cover the known fields and the unknown bytes.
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
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GetConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    oneofName = "opt",
    schemaIndex = 0,
  )
  val conversation: Conversation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "shareLinkPath",
    oneofName = "opt",
    schemaIndex = 1,
  )
  val share_link_path: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor throws IllegalArgumentException when both are set, so a decoded stream that
   * contains both tag 1 and tag 2 fails here rather than yielding a message.
   */
  init {
    // conversation and share_link_path belong to the same oneof
    require(countNonNull(conversation, share_link_path) <= 1) {
      "At most one of conversation, share_link_path may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and it is hidden from Kotlin callers, so a changed instance has to come from
   * copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, so two messages with identical known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    if (share_link_path != other.share_link_path) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed. A message
   * whose hash really is 0 recomputes it on every call. Null fields contribute 0 before the
   * multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + (share_link_path?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an empty message prints as GetConversationResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation != null) result += """conversation=$conversation"""
    if (share_link_path != null) result += """share_link_path=${sanitize(share_link_path)}"""
    return result.joinToString(prefix = "GetConversationResponse{", separator = ", ", postfix =
        "}")
  }

  /**
   * Builds through the constructor, so the oneof check applies again. To switch from a
   * conversation to a share link path, pass conversation = null explicitly as well.
   */
  fun copy(
    conversation: Conversation? = this.conversation,
    share_link_path: String? = this.share_link_path,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationResponse = GetConversationResponse(conversation, share_link_path, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationResponse> = object :
        ProtoAdapter<GetConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationResponse::class, 
      "type.googleapis.com/pellevo.GetConversationResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // A null field adds nothing here. This sum must match exactly what encode writes.
      override fun encodedSize(value: GetConversationResponse): Int {
        var size = value.unknownFields.size
        size += Conversation.ADAPTER.encodedSizeWithTag(1, value.conversation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.share_link_path)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetConversationResponse) {
        Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_link_path)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetConversationResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.share_link_path)
        Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
      }

      // If a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): GetConversationResponse {
        var conversation: Conversation? = null
        var share_link_path: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation = Conversation.ADAPTER.decode(reader)
            2 -> share_link_path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationResponse(
          conversation = conversation,
          share_link_path = share_link_path,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested conversation through its own adapter and drops the unknown bytes, while
      // share_link_path is kept as is.
      override fun redact(value: GetConversationResponse): GetConversationResponse = value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
