/*
 * Encodes and decodes the three-string response with Wire. Size, forward encoding and reverse
 * encoding must agree on which fields are written. The reverse writer emits in the opposite order
 * (unknown bytes, then 3, 2, 1), so both writers produce the fields in the same order. Decoding
 * starts each field at the empty string and overwrites it when its tag is read.
 */
package auth.mgmt

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Adapter for CreateSessionOAuth2Response: code, state and oauth2_cookie are proto3 strings 1 to 3, left out when empty.
 */
class CreateSessionOAuth2ResponseAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: CreateSessionOAuth2Response?,
  sourceFile: String?,
) : ProtoAdapter<CreateSessionOAuth2Response>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: CreateSessionOAuth2Response): Int {
    var size = value.unknownFields.size
    // Each non-empty string adds its key byte, length prefix and UTF-8 bytes. For example, code
    // "ab" adds 1 + 1 + 2 = 4 bytes.
    if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
    if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.state)
    if (value.oauth2_cookie != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.oauth2_cookie)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: CreateSessionOAuth2Response) {
    // Empty strings write nothing, and the decoder restores them as empty, so a round trip keeps
    // them equal.
    if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
    if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.state)
    if (value.oauth2_cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.oauth2_cookie)
    // Unknown bytes go after the known fields.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionOAuth2Response) {
    // The reverse writer prepends, so writing unknown bytes first and field 1 last puts field 1
    // first in the output, matching encode above.
    writer.writeBytes(value.unknownFields)
    if (value.oauth2_cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.oauth2_cookie)
    if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.state)
    if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
  }

  override fun decode(reader: ProtoReader): CreateSessionOAuth2Response {
    var code = ""
    var state = ""
    var oauth2_cookie = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag overwrites the earlier value, so the last one read wins.
        1 -> code = ProtoAdapter.STRING.decode(reader)
        2 -> state = ProtoAdapter.STRING.decode(reader)
        3 -> oauth2_cookie = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CreateSessionOAuth2Response(code, state, oauth2_cookie, unknownFields)
  }

  /**
   * Only the unknown bytes are cleared; code, state and the cookie are copied unchanged.
   */
  override fun redact(`value`: CreateSessionOAuth2Response): CreateSessionOAuth2Response =
      CreateSessionOAuth2Response(value.code, value.state, value.oauth2_cookie, ByteString.EMPTY)
}
