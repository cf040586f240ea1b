/*
 * Wraps a single asset key string at tag 1 as a proto3 message and serializes it through the
 * companion ADAPTER. An empty key is never written and decodes back to "". So a message with key
 * "" and no unknown fields encodes to zero bytes. Equality and the cached hash cover the key and
 * the unknown fields. redact copies the key and drops the unknown fields.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UpdateProfileImageResponse(
  @JvmField val assetKey: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateProfileImageResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values come only from the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateProfileImageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (assetKey != other.assetKey) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been computed yet. Once computed, it is saved in
    // the Message base field and reused on later calls.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + assetKey.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The key is printed even when it is empty, although it is never encoded in that case.
    result += """asset_key=${sanitize(assetKey)}"""
    return result.joinToString(prefix = "UpdateProfileImageResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateProfileImageResponse> = object :
        ProtoAdapter<UpdateProfileImageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateProfileImageResponse::class, 
      "type.googleapis.com/auth_mgmt.UpdateProfileImageResponse", 
      Syntax.PROTO_3, 
      null, 
      "auth_mgmt.proto"
    ) {
      override fun encodedSize(`value`: UpdateProfileImageResponse): Int {
        var size = value.unknownFields.size
        // This size must equal what encode writes, since a parent message uses it as the length
        // prefix. For example, a 10-character ASCII key gives 1 + 1 + 10 = 12 bytes.
        if (value.assetKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.assetKey)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateProfileImageResponse) {
        if (value.assetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.assetKey)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateProfileImageResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.assetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.assetKey)
      }

      override fun decode(reader: ProtoReader): UpdateProfileImageResponse {
        var assetKey: String = ""
        // Tags other than 1 are collected as unknown field bytes, and a second tag 1 replaces the
        // first value.
        val unknownFields = reader.forEachTag{ tag ->
          when (tag) {
            1 -> assetKey = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateProfileImageResponse(
          assetKey = assetKey,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: UpdateProfileImageResponse): UpdateProfileImageResponse =
          UpdateProfileImageResponse(
        assetKey = value.assetKey,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
