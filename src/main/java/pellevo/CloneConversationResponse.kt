/*
 * Represents a protobuf message with an optional Conversation under tag 1 and a list of Response
 * entries under tag 2, and the companion ADAPTER reads and writes it. Nested values go through
 * Conversation.ADAPTER and Response.ADAPTER for sizing, encoding, decoding and redaction. Bytes
 * for tags not listed here are kept in unknownFields and written out again after the known fields.
 * equals, hashCode and toString all take both fields into account, and equals and hashCode also
 * include the unknown bytes.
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
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class CloneConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val conversation: Conversation? = null,
  responses: List<Response> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloneConversationResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Response#ADAPTER",
    label = REPEATED,
    schemaIndex = 1,
  )
  /**
   * The property is set from the constructor argument through immutableCopyOf, which receives the
   * field name "responses".
   */
  val responses: List<Response> = immutableCopyOf("responses", responses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin, so the constructor and copy are the only ways to
   * build a value.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    conversation: Conversation? = this.conversation,
    responses: List<Response> = this.responses,
    unknownFields: ByteString = this.unknownFields,
  ): CloneConversationResponse = CloneConversationResponse(conversation, responses, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloneConversationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    // List equality is element by element and in order, so the same responses in a different order
    // make the messages unequal.
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null conversation adds 0, so with an unknownFields hash of 1, no conversation and a list
      // hash of 2, the result is (1*37+0)*37+2 = 1371.
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation != null) result += """conversation=$conversation"""
    // A null conversation and an empty list are both left out, so an empty message prints as
    // CloneConversationResponse{}.
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "CloneConversationResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CloneConversationResponse> = object :
        ProtoAdapter<CloneConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloneConversationResponse::class, 
      "type.googleapis.com/pellevo.CloneConversationResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CloneConversationResponse): Int {
        var size = value.unknownFields.size
        // Tag 1 counts only when a conversation is present, while the repeated adapter adds a size
        // for tag 2 even when the list is empty.
        if (value.conversation != null) size += Conversation.ADAPTER.encodedSizeWithTag(1,
            value.conversation)
        size += Response.ADAPTER.asRepeated().encodedSizeWithTag(2, value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CloneConversationResponse) {
        // The order is tag 1, then every tag 2 element, then unknown bytes, and encodedSize must
        // match these bytes exactly.
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 1,
            value.conversation)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.responses)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CloneConversationResponse) {
        // Written in the opposite order because the reverse writer fills from the end, so the
        // final bytes come out in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.responses)
        if (value.conversation != null) Conversation.ADAPTER.encodeWithTag(writer, 1,
            value.conversation)
      }

      override fun decode(reader: ProtoReader): CloneConversationResponse {
        var conversation: Conversation? = null
        val responses = mutableListOf<Response>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first conversation instead of merging with it.
            1 -> conversation = Conversation.ADAPTER.decode(reader)
            // Each tag 2 occurrence appends one Response, so the decoded list keeps wire order and
            // keeps duplicates.
            2 -> responses.add(Response.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CloneConversationResponse(
          conversation = conversation,
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // Redacts the conversation and every response with their own adapters and clears the unknown
      // bytes, so nested messages are redacted too.
      override fun redact(`value`: CloneConversationResponse): CloneConversationResponse =
          value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        responses = value.responses.redactElements(Response.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
