/*
 * A response message carrying a list of Conversation messages and an optional token for the next
 * page. The companion ADAPTER encodes the list as repeated tag 1 through Conversation.ADAPTER and
 * the token as tag 2. Decoding appends each tag-1 entry in arrival order. equals, hashCode,
 * toString and copy all cover the list, the token and unknownFields, and redact hands each list
 * element to Conversation.ADAPTER.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListSoftDeletedConversationsResponse(
  conversations: List<Conversation> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  val next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSoftDeletedConversationsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor because the stored value is the result of
   * immutableCopyOf over the constructor parameter, not the parameter itself. The field name is
   * passed along to that call.
   */
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    conversations: List<Conversation> = this.conversations,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListSoftDeletedConversationsResponse =
      ListSoftDeletedConversationsResponse(conversations, next_page_token, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSoftDeletedConversationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element in order, so the same conversations in a different
    // order do not match.
    if (conversations != other.conversations) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List.hashCode also depends on element order, which keeps hashCode consistent with equals.
      result = result * 37 + conversations.hashCode()
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, so a response with no conversations and no token
    // prints as ListSoftDeletedConversationsResponse{}.
    if (conversations.isNotEmpty())
        result += """conversations=$conversations"""
    if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListSoftDeletedConversationsResponse{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListSoftDeletedConversationsResponse> = object :
        ProtoAdapter<ListSoftDeletedConversationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSoftDeletedConversationsResponse::class, 
      "type.googleapis.com/pellevo.ListSoftDeletedConversationsResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: ListSoftDeletedConversationsResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter counts one tag-1 record per conversation, so an empty list adds
        // nothing. Each entry is length-delimited and carries its own key and length prefix.
        size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListSoftDeletedConversationsResponse) {
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ListSoftDeletedConversationsResponse) {
        writer.writeBytes(value.unknownFields)
        // Because the reverse writer prepends, the token is written before the list so that in the
        // final bytes the list comes first, as in the forward encode.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      override fun decode(reader: ProtoReader): ListSoftDeletedConversationsResponse {
        // A mutable list collects entries as they arrive. Tag-1 records may be interleaved with
        // other tags, and all of them are kept in the order read.
        val conversations = mutableListOf<Conversation>()
        var next_page_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversations.add(Conversation.ADAPTER.decode(reader))
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSoftDeletedConversationsResponse(
          conversations = conversations,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      // Each conversation is redacted through its own adapter, so Conversation decides which of
      // its nested fields are cleared, while the unknown bytes of this message are dropped.
      override fun redact(value: ListSoftDeletedConversationsResponse): ListSoftDeletedConversationsResponse = value.copy(
        conversations = value.conversations.redactElements(Conversation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
