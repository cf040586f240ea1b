/*
 * Holds a single string identifier for a clone request and converts it to and from proto3 protobuf
 * bytes. An instance keeps the value plus any unrecognized bytes read from the wire. The companion
 * ADAPTER does all sizing, encoding, decoding and redaction, and the constructor passes that
 * adapter to Message so the base class can serialize instances. An empty asset_id counts as unset:
 * it is neither sized nor written, and decoding bytes without tag 1 also yields the empty string,
 * so the two cases cannot be told apart.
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

class CloneAssetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloneAssetRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloneAssetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  /**
   * Caches the hash in the base-class field and treats 0 as not yet computed, so a value that
   * truly hashes to 0 is recomputed on every call but still comes out the same. The fold starts
   * from unknownFields and multiplies by 37 for each field. Two requests with equal ids but
   * different unknown bytes therefore hash differently, which matches equals.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "CloneAssetRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields):
      CloneAssetRequest = CloneAssetRequest(asset_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CloneAssetRequest> = object : ProtoAdapter<CloneAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloneAssetRequest::class, 
      "type.googleapis.com/melbedor.CloneAssetRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      public override fun encodedSize(`value`: CloneAssetRequest): Int {
        var size = value.unknownFields.size
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CloneAssetRequest) {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so unknown fields are written
      // first here to land last, giving the same byte layout as the forward encode above.
      public override fun encode(writer: ReverseProtoWriter, `value`: CloneAssetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      public override fun decode(reader: ProtoReader): CloneAssetRequest {
        var asset_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloneAssetRequest(
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; asset_id is carried over unchanged.
      public override fun redact(`value`: CloneAssetRequest): CloneAssetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
