/*
 * Models a proto3 response message that holds an ordered list of AssetMetadata at tag 1 and keeps
 * unrecognised wire bytes. The constructor's list passes through immutableCopyOf before it is
 * stored. The companion ADAPTER hands each element to AssetMetadata.ADAPTER through asRepeated for
 * sizing and encoding. Decode appends one element per tag-1 record in wire order and collects
 * other tags as unknown bytes. Redaction redacts each element with AssetMetadata's adapter and
 * clears the unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * ListAllAssetVersionsResponse - all versions of an asset.
 */
public class ListAllAssetVersionsResponse(
  assets: List<AssetMetadata> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListAllAssetVersionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "melbedor.AssetMetadata#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do
   * not reach this message.
   */
  public val assets: List<AssetMetadata> = immutableCopyOf("assets", assets)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws AssertionError, so copy is the way to get a modified response.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListAllAssetVersionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements in order, so the same assets in a different order make the
    // responses unequal.
    if (assets != other.assets) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning unset, and combines the unknown
    // bytes and the list as unknownFields.hashCode() * 37 + assets.hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + assets.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so an empty response prints as
    // "ListAllAssetVersionsResponse{}".
    if (assets.isNotEmpty()) result += """assets=$assets"""
    return result.joinToString(prefix = "ListAllAssetVersionsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(assets: List<AssetMetadata> = this.assets, unknownFields: ByteString =
      this.unknownFields): ListAllAssetVersionsResponse = ListAllAssetVersionsResponse(assets,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListAllAssetVersionsResponse> = object :
        ProtoAdapter<ListAllAssetVersionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListAllAssetVersionsResponse::class, 
      "type.googleapis.com/melbedor.ListAllAssetVersionsResponse", 
      PROTO_3, 
      null, 
      "asset.proto"
    ) {
      override fun encodedSize(`value`: ListAllAssetVersionsResponse): Int {
        var size = value.unknownFields.size
        // Each element is sized as its own tag-1 length-delimited record, and an empty list adds 0
        // bytes.
        size += AssetMetadata.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListAllAssetVersionsResponse) {
        // Elements are written in list order before the unknown bytes. This ordering must be kept
        // in step with encodedSize and the reverse encoder.
        AssetMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListAllAssetVersionsResponse) {
        // Unknown bytes are written first because ReverseProtoWriter builds from the back, which
        // leaves them after the list in the final output.
        writer.writeBytes(value.unknownFields)
        AssetMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
      }

      override fun decode(reader: ProtoReader): ListAllAssetVersionsResponse {
        // Starts empty, so a response with no tag-1 records decodes to an empty list rather than
        // failing.
        val assets = mutableListOf<AssetMetadata>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record is one whole AssetMetadata, decoded by its own adapter and
            // appended, so duplicates are kept.
            1 -> assets.add(AssetMetadata.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListAllAssetVersionsResponse(
          assets = assets,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ListAllAssetVersionsResponse): ListAllAssetVersionsResponse =
          value.copy(
        assets = value.assets.redactElements(AssetMetadata.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
