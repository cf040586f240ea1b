/*
 * Reads, writes and sizes EmailAndPassword messages, with email as tag 1 and clearTextPassword as
 * tag 2, and builds redacted copies. The size method and both encode methods skip empty strings,
 * which are the proto3 default. Decode starts each field at "", so a skipped field comes back
 * unchanged.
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

class EmailAndPasswordAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  name: String,
  syntax: Syntax,
  default: EmailAndPassword?,
  sourceName: String,
) : ProtoAdapter<EmailAndPassword>(encoding, type, name, syntax, default, sourceName) {
  override fun encodedSize(`value`: EmailAndPassword): Int {
    var size = value.unknownFields.size
    // Each non-empty string costs one tag byte, a varint length and its UTF-8 bytes. For example,
    // an email of 5 ASCII characters adds 1 + 1 + 5 = 7 bytes.
    if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
    if (value.clearTextPassword != "") size +=
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.clearTextPassword)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: EmailAndPassword) {
    if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
    if (value.clearTextPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
        value.clearTextPassword)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: EmailAndPassword) {
    // Fields are written in reverse tag order because the reverse writer prepends. The finished
    // buffer then reads email, password, then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    if (value.clearTextPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
        value.clearTextPassword)
    if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
  }

  override fun decode(reader: ProtoReader): EmailAndPassword {
    var email: String = ""
    var clearTextPassword: String = ""
    val unknownFields = reader.forEachTag{ tag ->
      when (tag) {
        1 -> email = ProtoAdapter.STRING.decode(reader)
        2 -> clearTextPassword = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Arguments are positional: email, password, then unknown fields. A second tag 1 or tag 2 in
    // the input replaces the earlier value.
    return EmailAndPassword(email, clearTextPassword, unknownFields)
  }

  /**
   * Redaction keeps the email and empties the password; unknown fields are removed.
   */
  override fun redact(`value`: EmailAndPassword): EmailAndPassword = EmailAndPassword(
    value.email,
    "",
    ByteString.EMPTY
  )
}
