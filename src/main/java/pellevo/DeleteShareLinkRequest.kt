/*
 * Defines a proto3 message holding one string, the share link id under tag 1, plus its Wire
 * adapter. An empty id is the default and is never written, so a default request encodes only its
 * unknown bytes, and decode turns a missing tag back into the empty string. Unrecognised tags pass
 * through decode and encode unchanged.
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

/**
 * Deletes one share link by its id.
 */
public class DeleteShareLinkRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val share_link_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteShareLinkRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; build instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteShareLinkRequest) return false
    // Unknown bytes are compared before the id, and both must match.
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Caches the hash in the message's hash slot; 0 means uncomputed, so a combined hash that
    // comes out as 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """share_link_id=${sanitize(share_link_id)}"""
    return result.joinToString(prefix = "DeleteShareLinkRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    share_link_id: String = this.share_link_id,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteShareLinkRequest = DeleteShareLinkRequest(share_link_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteShareLinkRequest> = object : ProtoAdapter<DeleteShareLinkRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteShareLinkRequest::class,
      "type.googleapis.com/pellevo.DeleteShareLinkRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: DeleteShareLinkRequest): Int {
        var size = value.unknownFields.size
        // Adds the tag, a length prefix and the id bytes only for a non-empty id, mirroring
        // encode.
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeleteShareLinkRequest) {
        // Forward order: the id first, then the retained unknown bytes.
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeleteShareLinkRequest) {
        // The reverse writer builds from the back, so the unknown bytes are written first here to
        // end up last.
        writer.writeBytes(value.unknownFields)
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
      }

      public override fun decode(reader: ProtoReader): DeleteShareLinkRequest {
        var share_link_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteShareLinkRequest(
          share_link_id = share_link_id,
          unknownFields = unknownFields
        )
      }

      // Keeps the id and drops only the unknown bytes.
      public override fun redact(`value`: DeleteShareLinkRequest): DeleteShareLinkRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
