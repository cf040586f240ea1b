/*
 * Models a proto3 request message with one string field, tag 1, and keeps any wire bytes it does
 * not recognise as unknownFields. The companion ADAPTER converts between instances and protobuf
 * bytes. Sizing and both encoders skip the field when it is the empty string, and decode files
 * every tag other than 1 into unknownFields. Equality and the cached hash cover both the string
 * and those unknown bytes. Redaction keeps the id and drops only the unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * ListAllAssetVersionsRequest - request to get all versions of an asset.
 */
public class ListAllAssetVersionsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rootAssetId",
    schemaIndex = 0,
  )
  public val root_asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListAllAssetVersionsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws AssertionError, so copy is the only way shown here to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListAllAssetVersionsRequest) return false
    // Unknown bytes take part in equality, so two requests with the same id but different retained
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (root_asset_id != other.root_asset_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. For id
    // "a" with no unknown bytes the result is ByteString.EMPTY.hashCode() * 37 + "a".hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + root_asset_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """root_asset_id=${sanitize(root_asset_id)}"""
    // The output lists only the id and leaves out unknownFields.
    return result.joinToString(prefix = "ListAllAssetVersionsRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(root_asset_id: String = this.root_asset_id, unknownFields: ByteString =
      this.unknownFields): ListAllAssetVersionsRequest = ListAllAssetVersionsRequest(root_asset_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListAllAssetVersionsRequest> = object :
        ProtoAdapter<ListAllAssetVersionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListAllAssetVersionsRequest::class, 
      "type.googleapis.com/melbedor.ListAllAssetVersionsRequest", 
      PROTO_3, 
      null, 
      "asset.proto"
    ) {
      override fun encodedSize(`value`: ListAllAssetVersionsRequest): Int {
        var size = value.unknownFields.size
        // This condition must match the one in encode, or the computed size would differ from the
        // bytes actually written. For id "abc" the field takes 5 bytes: 1 tag byte, 1 length byte
        // and 3 characters. An empty id adds 0.
        if (value.root_asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.root_asset_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListAllAssetVersionsRequest) {
        if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.root_asset_id)
        // Unknown bytes go after the known field, so fields unread by this class survive a
        // decode-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListAllAssetVersionsRequest) {
        // ReverseProtoWriter fills its output from the end, so writing unknownFields first places
        // them after field 1, which gives the same layout as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.root_asset_id)
      }

      override fun decode(reader: ProtoReader): ListAllAssetVersionsRequest {
        // Starts at the constructor default, so a missing field decodes to "". If tag 1 appears
        // more than once, each occurrence overwrites the last, so the final one wins.
        var root_asset_id: String = ""
        // forEachTag returns the bytes of every field that was handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> root_asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListAllAssetVersionsRequest(
          root_asset_id = root_asset_id,
          unknownFields = unknownFields
        )
      }

      // The id is copied over unchanged, and only the retained unknown bytes are cleared.
      override fun redact(`value`: ListAllAssetVersionsRequest): ListAllAssetVersionsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
