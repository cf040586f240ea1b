/*
 * Holds a proto3 request that names one share link by string id, and the adapter that turns it to
 * and from protobuf bytes. The adapter reads tag 1 into share_link_id and keeps any other field as
 * raw unknownFields. When encoding, the id is written only if it is non-empty, and the unknown
 * bytes are always written. Equality, hashing and copy all carry the unknown bytes along with the
 * id.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The jsonName in the annotation makes JSON use shareLinkId, while the Kotlin property keeps its
 * snake_case name.
 */
public class GetShareLinkRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shareLinkId",
    schemaIndex = 0,
  )
  public val share_link_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShareLinkRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShareLinkRequest) return false
    // Unknown bytes are compared first, so two requests with the same id but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The cached hash is unknownFields.hashCode() * 37 + share_link_id.hashCode(), and it is
      // computed again only while the stored value is 0.
      result = result * 37 + share_link_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is always shown after passing through sanitize, even when it is empty.
    result += """share_link_id=${sanitize(share_link_id)}"""
    return result.joinToString(prefix = "GetShareLinkRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString =
      this.unknownFields): GetShareLinkRequest = GetShareLinkRequest(share_link_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetShareLinkRequest> = object :
        ProtoAdapter<GetShareLinkRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetShareLinkRequest::class, 
      "type.googleapis.com/pellevo.GetShareLinkRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetShareLinkRequest): Int {
        var size = value.unknownFields.size
        // A non-empty id costs one tag byte, a varint length, and the UTF-8 bytes. For example,
        // "abc" takes 1 + 1 + 3 = 5 bytes.
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.share_link_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetShareLinkRequest) {
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetShareLinkRequest) {
        writer.writeBytes(value.unknownFields)
        // The write order is the reverse of the forward encode because ReverseProtoWriter fills
        // its output from the end.
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
      }

      public override fun decode(reader: ProtoReader): GetShareLinkRequest {
        var share_link_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last id on the wire is the one
            // kept.
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShareLinkRequest(
          share_link_id = share_link_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed, and the share link id stays visible.
      public override fun redact(`value`: GetShareLinkRequest): GetShareLinkRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
