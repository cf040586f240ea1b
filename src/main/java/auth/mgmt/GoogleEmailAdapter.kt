/*
 * Sizes, encodes, decodes and redacts GoogleEmail messages, which hold one proto3 string at tag 1
 * plus unknown fields. An empty googleEmail is left out of both the size and the output and comes
 * back as "" on decode, so encodedSize and both encode methods agree byte for byte.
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

class GoogleEmailAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  name: String,
  syntax: Syntax,
  default: GoogleEmail?,
  sourceName: String,
) : ProtoAdapter<GoogleEmail>(encoding, type, name, syntax, default, sourceName) {
  override fun encodedSize(`value`: GoogleEmail): Int {
    var size = value.unknownFields.size
    if (value.googleEmail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.googleEmail)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: GoogleEmail) {
    if (value.googleEmail != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.googleEmail)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: GoogleEmail) {
    // Prepending the unknown bytes first leaves them after tag 1 in the finished buffer, the same
    // layout the forward encode writes.
    writer.writeBytes(value.unknownFields)
    if (value.googleEmail != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.googleEmail)
  }

  override fun decode(reader: ProtoReader): GoogleEmail {
    var googleEmail: String = ""
    val unknownFields = reader.forEachTag{ tag ->
      when (tag) {
        // A second tag 1 replaces the first value, and every other tag is kept as unknown field
        // bytes.
        1 -> googleEmail = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GoogleEmail(googleEmail, unknownFields)
  }

  /**
   * Redaction keeps the address unchanged and removes only the unknown fields.
   */
  override fun redact(`value`: GoogleEmail): GoogleEmail = GoogleEmail(
    value.googleEmail,
    ByteString.EMPTY
  )
}
