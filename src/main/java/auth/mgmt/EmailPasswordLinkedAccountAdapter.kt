/*
 * Encodes and decodes EmailPasswordLinkedAccount, with pw_email as string field 1 and
 * pw_normalized_email as field 2. An empty string is treated as the proto3 default: encode skips
 * it, encodedSize leaves it out, and decode falls back to it when the tag is absent, so empty and
 * missing read back the same. Unrecognized tags are kept as raw bytes and rewritten after the
 * known fields.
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

public class EmailPasswordLinkedAccountAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: EmailPasswordLinkedAccount?,
  sourceFile: String?,
) : ProtoAdapter<EmailPasswordLinkedAccount>(fieldEncoding, type, typeUrl, syntax, identity,
    sourceFile) {
  public override fun encode(writer: ProtoWriter, `value`: EmailPasswordLinkedAccount) {
    // encodedSize applies the same empty checks, and both must skip the same fields so that the
    // reported size matches the bytes written.
    if (value.pw_email != "") {
      STRING.encodeWithTag(writer, 1, value.pw_email)
    }
    if (value.pw_normalized_email != "") {
      STRING.encodeWithTag(writer, 2, value.pw_normalized_email)
    }
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: EmailPasswordLinkedAccount) {
    // These calls run in reverse of the forward encode because this writer fills from the end, and
    // the resulting bytes are the same.
    writer.writeBytes(value.unknownFields)
    if (value.pw_normalized_email != "") {
      STRING.encodeWithTag(writer, 2, value.pw_normalized_email)
    }
    if (value.pw_email != "") {
      STRING.encodeWithTag(writer, 1, value.pw_email)
    }
  }

  public override fun decode(reader: ProtoReader): EmailPasswordLinkedAccount {
    var pw_email: String = ""
    var pw_normalized_email: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> pw_email = STRING.decode(reader)
        2 -> pw_normalized_email = STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return EmailPasswordLinkedAccount(
      pw_email = pw_email,
      pw_normalized_email = pw_normalized_email,
      unknownFields = unknownFields
    )
  }

  public override fun encodedSize(`value`: EmailPasswordLinkedAccount): Int {
    var size = value.unknownFields.size
    if (value.pw_email != "") size += STRING.encodedSizeWithTag(1, value.pw_email)
    if (value.pw_normalized_email != "") size += STRING.encodedSizeWithTag(2,
        value.pw_normalized_email)
    return size
  }

  /**
   * Only unknown bytes are dropped, and both email strings remain in the redacted copy.
   */
  public override fun redact(`value`: EmailPasswordLinkedAccount): EmailPasswordLinkedAccount =
      value.copy(unknownFields = ByteString.EMPTY)
}
