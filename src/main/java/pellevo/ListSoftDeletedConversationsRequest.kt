/*
 * A paging request message with three fields: a page size, an optional page token and an optional
 * workspace id. The companion ADAPTER turns it into protobuf bytes and back. encodedSize and both
 * encode overloads must agree on which fields they emit. decode rebuilds an instance and keeps any
 * tag it does not recognise in unknownFields. equals, hashCode, toString and copy all read the
 * same three fields plus unknownFields, so a new field has to be added to each of them.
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

class ListSoftDeletedConversationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
    schemaIndex = 0,
  )
  val page_size: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pageToken",
    schemaIndex = 1,
  )
  val page_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    schemaIndex = 2,
  )
  val workspace_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSoftDeletedConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws on every call. Kotlin callers derive changed instances with copy, and the HIDDEN
   * deprecation keeps this method out of reach from Kotlin source.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    page_size: Long = this.page_size,
    page_token: String? = this.page_token,
    workspace_id: String? = this.workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): ListSoftDeletedConversationsRequest = ListSoftDeletedConversationsRequest(page_size,
      page_token, workspace_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSoftDeletedConversationsRequest) return false
    // Unknown fields take part in equality, so two requests with the same known values but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A combination that really
    // hashes to 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + (page_token?.hashCode() ?: 0)
      result = result * 37 + (workspace_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """page_size=$page_size"""
    // Null strings are left out of the text and present ones pass through sanitize, while
    // page_size is always shown, even when it is 0.
    if (page_token != null) result += """page_token=${sanitize(page_token)}"""
    if (workspace_id != null) result += """workspace_id=${sanitize(workspace_id)}"""
    return result.joinToString(prefix = "ListSoftDeletedConversationsRequest{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListSoftDeletedConversationsRequest> = object :
        ProtoAdapter<ListSoftDeletedConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSoftDeletedConversationsRequest::class, 
      "type.googleapis.com/pellevo.ListSoftDeletedConversationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: ListSoftDeletedConversationsRequest): Int {
        var size = value.unknownFields.size
        // A page_size of 0 is skipped, matching OMIT_IDENTITY on the field, and decode also
        // defaults to 0, so 0 and absent cannot be told apart. For example, page_size 10 adds 2
        // bytes: one for the tag-1 key and one for the varint. A negative value takes 10 varint
        // bytes.
        if (value.page_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.page_size)
        // The strings get no zero-value guard like page_size, so an empty string is still counted.
        // For example, page_token "abc" adds 5 bytes: a key byte, a length byte and three
        // characters.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.workspace_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListSoftDeletedConversationsRequest) {
        if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ListSoftDeletedConversationsRequest) {
        // The reverse writer fills its buffer from the end, so fields are written in the opposite
        // order to the forward encode to yield the same bytes: unknown fields end up last and tag
        // 1 first.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.workspace_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
      }

      override fun decode(reader: ProtoReader): ListSoftDeletedConversationsRequest {
        var page_size: Long = 0L
        var page_token: String? = null
        var workspace_id: String? = null
        // forEachTag reads until the message ends and returns the bytes of every tag handed to
        // readUnknownField. If a known tag repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page_size = ProtoAdapter.INT64.decode(reader)
            2 -> page_token = ProtoAdapter.STRING.decode(reader)
            3 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSoftDeletedConversationsRequest(
          page_size = page_size,
          page_token = page_token,
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are dropped and all known
      // values stay as they are.
      override fun redact(value: ListSoftDeletedConversationsRequest): ListSoftDeletedConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
