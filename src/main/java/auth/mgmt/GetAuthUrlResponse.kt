/*
 * Carries two proto3 strings, an auth URL at tag 1 and an OAuth2 cookie value at tag 2, and
 * converts them to and from protobuf bytes through the companion ADAPTER. Both fields are
 * non-null. An empty string is the proto3 default, so it is left out on encode and restored as ""
 * on decode. toString passes each value through Wire's sanitize helper. redact keeps both strings
 * and removes only the unknown fields.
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

class GetAuthUrlResponse(
  val authUrl: String,
  val oauth2Cookie: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAuthUrlResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAuthUrlResponse) return false
    // Unknown fields count toward equality, so a decoded message that carried extra tags differs
    // from one built from the same two strings.
    if (unknownFields != other.unknownFields) return false
    if (authUrl != other.authUrl) return false
    if (oauth2Cookie != other.oauth2Cookie) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field. It is built from the unknown fields and both
    // strings with the multiplier 37, and recomputed only while the stored value is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + authUrl.hashCode()
      result = result * 37 + oauth2Cookie.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed every time, even when they are empty, unlike the encoders, which
    // skip empty strings.
    result += """auth_url=${sanitize(authUrl)}"""
    result += """oauth2_cookie=${sanitize(oauth2Cookie)}"""
    return result.joinToString(prefix = "GetAuthUrlResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetAuthUrlResponse> = object :
        ProtoAdapter<GetAuthUrlResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAuthUrlResponse::class, 
      "type.googleapis.com/auth_mgmt.GetAuthUrlResponse", 
      Syntax.PROTO_3, 
      null, 
      "auth_mgmt.proto"
    ) {
      override fun encodedSize(`value`: GetAuthUrlResponse): Int {
        var size = value.unknownFields.size
        // A URL of 20 ASCII characters adds 1 tag byte + 1 length byte + 20 = 22 bytes. A string
        // longer than 127 bytes needs a two-byte length varint. This total must match what encode
        // writes.
        if (value.authUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.authUrl)
        if (value.oauth2Cookie != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.oauth2Cookie)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetAuthUrlResponse) {
        if (value.authUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authUrl)
        if (value.oauth2Cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.oauth2Cookie)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetAuthUrlResponse) {
        // The reverse writer prepends. Writing the unknown bytes first and then tag 2 before tag 1
        // gives the forward order: tag 1, tag 2, unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.oauth2Cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.oauth2Cookie)
        if (value.authUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authUrl)
      }

      override fun decode(reader: ProtoReader): GetAuthUrlResponse {
        var authUrl: String = ""
        var oauth2Cookie: String = ""
        // A repeated tag replaces the earlier string. Any other tag is kept in the returned
        // unknown field bytes.
        val unknownFields = reader.forEachTag{ tag ->
          when (tag) {
            1 -> authUrl = ProtoAdapter.STRING.decode(reader)
            2 -> oauth2Cookie = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAuthUrlResponse(
          authUrl = authUrl,
          oauth2Cookie = oauth2Cookie,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GetAuthUrlResponse): GetAuthUrlResponse = GetAuthUrlResponse(
        authUrl = value.authUrl,
        oauth2Cookie = value.oauth2Cookie,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
