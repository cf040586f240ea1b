/*
 * Holds the single conversation id sent to delete a conversation and converts it to and from
 * protobuf bytes through the companion ADAPTER. The constructor passes ADAPTER to Message, so
 * every instance encodes, decodes and redacts through it. decode builds an instance from a
 * ProtoReader, and encodedSize and both encode methods write it back out. Bytes for tags the
 * adapter doesn't know stay in unknownFields, are written back on encode, and count in equals and
 * hashCode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * In proto3 the empty string is this field's default, so an empty conversation_id is never
 * written, and input without tag 1 decodes back to "".
 */
public class DeleteConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so use copy to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(conversation_id: String = this.conversation_id, unknownFields: ByteString =
      this.unknownFields): DeleteConversationRequest = DeleteConversationRequest(conversation_id,
      unknownFields)

  /**
   * Two messages with the same conversation_id still differ when their kept unknown bytes differ.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  /**
   * The result is cached in the Message base field, and 0 means nothing is cached yet, so a hash
   * that works out to exactly 0 is recomputed on each call. With an empty id, whose String hash is
   * 0, the result is just 37 times the unknownFields hash, in wrapping Int arithmetic.
   */
  public override fun hashCode(): Int {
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
    // The id is always listed, even when empty, after passing through sanitize.
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "DeleteConversationRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteConversationRequest> = object :
        ProtoAdapter<DeleteConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteConversationRequest::class, 
      "type.googleapis.com/pellevo.DeleteConversationRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // This must match what encode writes. For id "abc" that is one key byte, one length byte and
      // three UTF-8 bytes, 5 in all, plus unknownFields.size.
      public override fun encodedSize(`value`: DeleteConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteConversationRequest): Unit {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the calls run in the opposite order to the
      // forward encode and yield the same layout: field 1 first, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteConversationRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.conversation_id)
      }

      public override fun decode(reader: ProtoReader): DeleteConversationRequest {
        var conversation_id: String = ""
        // forEachTag returns the bytes of every tag handed to readUnknownField. If tag 1 appears
        // more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteConversationRequest(
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the id is kept.
      public override fun redact(`value`: DeleteConversationRequest): DeleteConversationRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
