/*
 * Represents a proto3 request pairing a workspace_id with a conversation_id, together with the
 * adapter that converts it to and from wire bytes. Values flow from the constructor or copy into
 * ADAPTER.encode, and back out through ADAPTER.decode. Empty-string ids are omitted on the wire
 * and restored as empty on read. Fields with unrecognised tags are carried along in unknownFields,
 * so a decode followed by an encode does not lose them.
 */
package melbedor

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
 * Defaults make every argument optional. A request built with no arguments and no unknown bytes
 * has an encoded size of 0.
 */
class AddConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId"
  )
  val workspace_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId"
  )
  val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AddConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws an AssertionError. Changed copies are made with copy, which keeps any field not
   * named.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    workspace_id: String = this.workspace_id,
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields
  ): AddConversationRequest = AddConversationRequest(workspace_id, conversation_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddConversationRequest) return false
    // Compared first, so messages that differ only in unread data are unequal even when both ids
    // match.
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base Message stores the cached hash, and 0 means not yet computed. A real hash of 0 is
    // therefore rebuilt on each call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with empty unknownFields and both ids empty, the result is (u*37 + 0)*37 + 0,
      // where u is the hash of the empty ByteString. Arithmetic is Int and wraps on overflow.
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied to each id before it enters the text. Unknown bytes never appear in
    // toString output.
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "AddConversationRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddConversationRequest> = object :
        ProtoAdapter<AddConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddConversationRequest::class, 
      "type.googleapis.com/melbedor.AddConversationRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      // Starts from the raw size of the unknown bytes, then adds key, length prefix and UTF-8
      // bytes for each non-empty id. An id of 200 ASCII characters adds 1 + 2 + 200 = 203, because
      // a length of 200 needs a two-byte varint.
      override fun encodedSize(`value`: AddConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
        // Uses the same empty-string test as encode; if the two differ, the declared size
        // disagrees with the bytes written.
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AddConversationRequest) {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        // Tag order 1 then 2, followed by the unknown bytes, is the order the reverse writer below
        // must reproduce.
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse because this writer prepends. Unknown bytes go first so that they end up
      // last in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: AddConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
      }

      override fun decode(reader: ProtoReader): AddConversationRequest {
        var workspace_id: String = ""
        var conversation_id: String = ""
        // Each tag is handled as it arrives, in whatever order it appears on the wire. An absent
        // tag leaves its id at the empty-string start value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Rebuilds the message from the decoded locals and the unknown bytes gathered by
        // forEachTag.
        return AddConversationRequest(
          workspace_id = workspace_id,
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. Neither id is treated as sensitive, so both are kept.
      override fun redact(`value`: AddConversationRequest): AddConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
