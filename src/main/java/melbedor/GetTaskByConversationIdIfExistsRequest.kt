/*
 * Models a proto3 request carrying one string, conversation_id, under tag 1, together with the
 * ADAPTER that turns it into bytes and back. encodedSize and both encode paths emit tag 1 only
 * when the id is non-empty. After it comes whatever unrecognized tags decode kept as
 * unknownFields, so input with extra fields re-encodes without losing them. Because "" is both the
 * default and the skipped value, a decoded request with no tag 1 is identical to one sent with an
 * empty id. equals, hashCode and copy all treat the unknown bytes as part of the value.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * conversation_id defaults to "". OMIT_IDENTITY means that value is left off the wire, and the
 * field's JSON name is conversationId.
 */
public class GetTaskByConversationIdIfExistsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetTaskByConversationIdIfExistsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError. New instances come from the constructor or from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Keeps the current unknownFields unless they are passed in, so a copy with a new id still
   * re-emits data this class doesn't recognize.
   */
  public fun copy(conversation_id: String = this.conversation_id,
      unknownFields: ByteString = this.unknownFields): GetTaskByConversationIdIfExistsRequest =
      GetTaskByConversationIdIfExistsRequest(conversation_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTaskByConversationIdIfExistsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // A value of 0 means not yet computed. Once built as the unknownFields hash × 37 plus the id
    // hash, the result is stored in the base class and returned directly on later calls.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when it is empty, unlike the repeated list in
    // GetSubscriptionsResponse, and it is routed through sanitize first.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "GetTaskByConversationIdIfExistsRequest{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTaskByConversationIdIfExistsRequest> = object :
        ProtoAdapter<GetTaskByConversationIdIfExistsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTaskByConversationIdIfExistsRequest::class, 
      "type.googleapis.com/melbedor.GetTaskByConversationIdIfExistsRequest", 
      PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(`value`: GetTaskByConversationIdIfExistsRequest): Int {
        var size = value.unknownFields.size
        // For example, an id of 20 ASCII characters adds 1 key byte + 1 length byte + 20 = 22
        // bytes, while an empty id adds 0. This must agree with the skip in both encode methods.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: GetTaskByConversationIdIfExistsRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetTaskByConversationIdIfExistsRequest) {
        // Written first into the back-to-front buffer, the unknown bytes end up after the id in
        // the final output.
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): GetTaskByConversationIdIfExistsRequest {
        var conversation_id: String = ""
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // If tag 1 appears more than once, each read replaces the previous one, leaving the
          // final value.
          1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return GetTaskByConversationIdIfExistsRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Leaves conversation_id untouched and returns a copy with the unknown fields removed.
      public override
          fun redact(`value`: GetTaskByConversationIdIfExistsRequest): GetTaskByConversationIdIfExistsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this request.
     */
    private const val serialVersionUID: Long = 0L
  }
}
