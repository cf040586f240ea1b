/*
 * Holds a proto3 request message whose only known field is a conversation identifier string at tag
 * 1, and keeps unrecognized fields as raw bytes. The companion ADAPTER, which is also given to the
 * Message base, handles sizing, forward and reverse encoding, decoding and redaction. Each of
 * these paths treats an empty string as absent, so an empty id is never written to the wire.
 * Instances are immutable, and copy produces changed variants.
 */
package melbedor

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

public class GetGrokCreatedTasksByConversationIdRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGrokCreatedTasksByConversationIdRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder from Java always throws AssertionError, and Kotlin callers cannot see it,
   * so changes go through copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGrokCreatedTasksByConversationIdRequest) return false
    // Differing unknown bytes make two requests unequal even when their ids match.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in the base class with 0 meaning not computed. An unknown-bytes hash of
    // 5 and an id hash of 7 give 5*37+7 = 192.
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
    // sanitize is applied before printing, and an empty id still shows as conversation_id=.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "GetGrokCreatedTasksByConversationIdRequest{", separator =
        ", ", postfix = "}")
  }

  public fun copy(conversation_id: String = this.conversation_id, unknownFields: ByteString =
      this.unknownFields): GetGrokCreatedTasksByConversationIdRequest =
      GetGrokCreatedTasksByConversationIdRequest(conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGrokCreatedTasksByConversationIdRequest> = object :
        ProtoAdapter<GetGrokCreatedTasksByConversationIdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGrokCreatedTasksByConversationIdRequest::class,
      "type.googleapis.com/melbedor.GetGrokCreatedTasksByConversationIdRequest", 
      Syntax.PROTO_3, 
      null, 
      "tasks.proto"
    ) {
      public override fun encodedSize(value: GetGrokCreatedTasksByConversationIdRequest):
          Int {
        // The size is the unknown bytes plus the tagged string only when it is non-empty, which
        // matches exactly what encode writes.
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetGrokCreatedTasksByConversationIdRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetGrokCreatedTasksByConversationIdRequest) {
        // The reverse writer prepends, so the unknown bytes written first end up after tag 1, just
        // as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): GetGrokCreatedTasksByConversationIdRequest {
        var conversation_id: String = ""
        // readUnknownField collects any tag other than 1, and forEachTag returns those bytes. A
        // repeated tag 1 keeps the last value, and a missing one leaves the empty default.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return GetGrokCreatedTasksByConversationIdRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and conversation_id is returned unchanged.
      public override fun redact(value: GetGrokCreatedTasksByConversationIdRequest): GetGrokCreatedTasksByConversationIdRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
