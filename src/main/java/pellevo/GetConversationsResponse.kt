/*
 * Defines a proto3 message that carries a repeated list of Conversation values, plus a Wire
 * ProtoAdapter in its companion object that sizes, encodes, decodes and redacts it. The
 * constructor turns the passed list into an immutable list. equals compares the list and the
 * preserved unknown field bytes, and hashCode combines the same two values. The forward writer
 * emits every tag-1 entry and then the unknown bytes. The reverse writer writes those parts in the
 * opposite order, so both writers produce the same byte layout. Decoding appends one Conversation
 * for each tag-1 occurrence and keeps any other tag as unknown bytes.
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

import okio.ByteString

class GetConversationsResponse(
  conversations: List<Conversation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Made immutable so the message cannot be changed through this property after construction. Both
   * the constructor and copy pass through this step.
   */
  val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Kotlin callers should use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(conversations: List<Conversation> = this.conversations, unknownFields: ByteString =
      this.unknownFields): GetConversationsResponse = GetConversationsResponse(conversations,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsResponse) return false
    // Unknown bytes count toward equality. Two responses with equal conversations but different
    // unrecognised fields are therefore unequal.
    if (unknownFields != other.unknownFields) return false
    if (conversations != other.conversations) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed. If the combined value really is zero, it is
    // recomputed on every call, which gives the same result. The value is unknownFields.hashCode()
    // * 37 + conversations.hashCode().
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversations.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as GetConversationsResponse{}.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    return result.joinToString(prefix = "GetConversationsResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationsResponse> = object :
        ProtoAdapter<GetConversationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationsResponse::class, 
      "type.googleapis.com/pellevo.GetConversationsResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetConversationsResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds one tag, length prefix and body per element. An empty list
        // adds zero bytes.
        size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetConversationsResponse) {
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetConversationsResponse) {
        // The reverse writer fills its buffer from the end, so bytes written first land last. This
        // keeps the unknown bytes after field 1, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      override fun decode(reader: ProtoReader): GetConversationsResponse {
        val conversations = mutableListOf<Conversation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence appends one element in wire order, so tag-1 entries spread among
            // other fields are all kept.
            1 -> conversations.add(Conversation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationsResponse(
          conversations = conversations,
          unknownFields = unknownFields
        )
      }

      // Every conversation is redacted with Conversation's own adapter, and unknown bytes are
      // dropped because their contents cannot be inspected.
      override fun redact(`value`: GetConversationsResponse): GetConversationsResponse = value.copy(
        conversations = value.conversations.redactElements(Conversation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
