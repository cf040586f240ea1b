/*
 * Models a request that names one asset by its string id, and encodes and decodes it in protobuf
 * binary form through its companion ADAPTER. The adapter's size, forward-encode and reverse-encode
 * paths must agree byte for byte, and decode rebuilds the message while keeping any unrecognised
 * tags in unknownFields. equals, hashCode and toString cover asset_id together with those
 * preserved bytes.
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

/**
 * asset_id defaults to the empty string. Under proto3 OMIT_IDENTITY rules, an empty id is never
 * written, so it cannot be told apart from an id that was never set.
 */
class DeleteAssetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val asset_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteAssetRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError if reached, and is hidden from Kotlin; copy is the supported way
   * to change a field.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(asset_id: String = this.asset_id, unknownFields: ByteString = this.unknownFields):
      DeleteAssetRequest = DeleteAssetRequest(asset_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteAssetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_id != other.asset_id) return false
    return true
  }

  /**
   * The hash is computed once as unknownFields.hashCode() * 37 + asset_id.hashCode() and then
   * stored in the base class field for later calls.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is listed even when empty, so an unset id still shows up in the output.
    result += """asset_id=${sanitize(asset_id)}"""
    return result.joinToString(prefix = "DeleteAssetRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteAssetRequest> = object :
        ProtoAdapter<DeleteAssetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteAssetRequest::class, 
      "type.googleapis.com/melbedor.DeleteAssetRequest", 
      Syntax.PROTO_3, 
      null, 
      "asset.proto"
    ) {
      override fun encodedSize(value: DeleteAssetRequest): Int {
        var size = value.unknownFields.size
        // With an empty id, the size is just the length of the preserved unknown bytes, for
        // example 0 for a freshly built DeleteAssetRequest().
        if (value.asset_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.asset_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteAssetRequest) {
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because this writer prepends, which leaves them after field 1 in
      // the final output, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DeleteAssetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.asset_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.asset_id)
      }

      override fun decode(reader: ProtoReader): DeleteAssetRequest {
        var asset_id: String = ""
        // Every tag other than 1 is kept as an unknown field rather than dropped, and a repeated
        // tag 1 keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> asset_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteAssetRequest(
          asset_id = asset_id,
          unknownFields = unknownFields
        )
      }

      // Redaction strips only unknownFields; asset_id is copied through unchanged.
      override fun redact(value: DeleteAssetRequest): DeleteAssetRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Message is serializable, and this fixes the serialized form's version id at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
