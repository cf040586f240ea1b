/*
 * Holds one page of asset metadata results and an optional token for fetching the next page, and
 * converts it to and from the protobuf wire format through the Wire library. The class keeps the
 * asset list, the token and any unrecognized field bytes, and the companion ADAPTER does the
 * sizing, encoding, decoding and redaction that Message relies on. Decoding collects every tag-1
 * entry into the list in arrival order, keeps the last tag-2 string seen, and passes any other tag
 * into unknownFields so it is written back out on re-encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ListAssetMetadataResponse(
  assets: List<AssetMetadata> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  public val next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListAssetMetadataResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field: each element is written as its own tag-1 entry, so an empty list writes no
   * bytes at all.
   */
  @field:WireField(
    tag = 1,
    adapter = "melbedor.AssetMetadata#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val assets: List<AssetMetadata> = immutableCopyOf("assets", assets)

  /**
   * Always throws; callers change a message through copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    assets: List<AssetMetadata> = this.assets,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListAssetMetadataResponse = ListAssetMetadataResponse(assets, next_page_token,
      unknownFields)

  /**
   * Unknown field bytes take part in equality, so two responses with identical assets and token
   * but different unrecognized data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListAssetMetadataResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (assets != other.assets) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field acts as a cache where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + assets.hashCode()
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null token are left out entirely, and the token text goes through
    // sanitize before being shown.
    if (assets.isNotEmpty()) result += """assets=$assets"""
    if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListAssetMetadataResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListAssetMetadataResponse> =
        object : ProtoAdapter<ListAssetMetadataResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListAssetMetadataResponse::class, 
      "type.googleapis.com/melbedor.ListAssetMetadataResponse", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      // Must match the byte count encode produces; a null next_page_token adds nothing.
      override fun encodedSize(value: ListAssetMetadataResponse): Int {
        var size = value.unknownFields.size
        size += AssetMetadata.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assets)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListAssetMetadataResponse) {
        AssetMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order to
      // the forward encode, and the finished bytes still read as tag 1, tag 2, then unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: ListAssetMetadataResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        AssetMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assets)
      }

      override fun decode(reader: ProtoReader): ListAssetMetadataResponse {
        val assets = mutableListOf<AssetMetadata>()
        var next_page_token: String? = null
        // forEachTag hands back the bytes gathered by readUnknownField, which become the new
        // message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> assets.add(AssetMetadata.ADAPTER.decode(reader))
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListAssetMetadataResponse(
          assets = assets,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      // Each asset is redacted through its own adapter and unknown bytes are dropped, while the
      // page token is kept unchanged.
      override fun redact(value: ListAssetMetadataResponse): ListAssetMetadataResponse = value.copy(
        assets = value.assets.redactElements(AssetMetadata.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
