/*
 * Holds a proto3 request message carrying a single root asset identifier string at tag 1, along
 * with any unrecognized fields as raw bytes. The companion ADAPTER, which is also passed to the
 * Message base, sizes, encodes, decodes and redacts instances, and it treats an empty identifier
 * as absent on the wire. Instances are immutable, and copy makes changed variants.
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

public class GetLatestAssetMetadataVersionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rootAssetId",
    schemaIndex = 0,
  )
  public val root_asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetLatestAssetMetadataVersionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder from Java always throws AssertionError, and Kotlin callers cannot see it,
   * so changes go through copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLatestAssetMetadataVersionRequest) return false
    // Equality also requires identical unknown bytes, not only the same root_asset_id.
    if (unknownFields != other.unknownFields) return false
    if (root_asset_id != other.root_asset_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 marks it as not yet computed. Hashes 3 for the
    // unknown bytes and 4 for the id give 3*37+4 = 115.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + root_asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The id passes through sanitize and is printed even when empty.
    result += """root_asset_id=${sanitize(root_asset_id)}"""
    return result.joinToString(prefix = "GetLatestAssetMetadataVersionRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(root_asset_id: String = this.root_asset_id, unknownFields: ByteString =
      this.unknownFields): GetLatestAssetMetadataVersionRequest =
      GetLatestAssetMetadataVersionRequest(root_asset_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLatestAssetMetadataVersionRequest> = object :
        ProtoAdapter<GetLatestAssetMetadataVersionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLatestAssetMetadataVersionRequest::class,
      "type.googleapis.com/melbedor.GetLatestAssetMetadataVersionRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      public override fun encodedSize(value: GetLatestAssetMetadataVersionRequest): Int {
        // An empty root_asset_id contributes no bytes, and the unknown bytes always do, mirroring
        // encode.
        var size = value.unknownFields.size
        if (value.root_asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.root_asset_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetLatestAssetMetadataVersionRequest) {
        if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.root_asset_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetLatestAssetMetadataVersionRequest) {
        // Because the reverse writer fills from the end, writing the unknown bytes first places
        // them after tag 1, the same layout the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.root_asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.root_asset_id)
      }

      public override fun decode(reader: ProtoReader): GetLatestAssetMetadataVersionRequest {
        var root_asset_id: String = ""
        // Tags other than 1 are gathered by readUnknownField and returned by forEachTag. If tag 1
        // repeats, the last value wins, and if it is absent the id stays empty.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> root_asset_id = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return GetLatestAssetMetadataVersionRequest(
          root_asset_id = root_asset_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes and keeps root_asset_id as it is.
      public override fun redact(value: GetLatestAssetMetadataVersionRequest): GetLatestAssetMetadataVersionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
