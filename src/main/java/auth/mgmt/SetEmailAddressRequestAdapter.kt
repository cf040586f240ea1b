/*
 * Encodes and decodes SetEmailAddressRequest, with new_email as string field 1 and unrecognized
 * tags kept as raw bytes written after it. An empty new_email is never written, and decode returns
 * an empty string when tag 1 is missing, so empty and absent read back the same.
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

public class SetEmailAddressRequestAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: SetEmailAddressRequest?,
  sourceFile: String?,
) : ProtoAdapter<SetEmailAddressRequest>(fieldEncoding, type, typeUrl, syntax, identity,
    sourceFile) {
  public override fun encode(writer: ProtoWriter, `value`: SetEmailAddressRequest) {
    if (value.new_email != "") {
      STRING.encodeWithTag(writer, 1, value.new_email)
    }
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: SetEmailAddressRequest) {
    // Unknown bytes go first here because this writer fills from the end, which leaves field 1
    // ahead of them in the output, as in the forward encode.
    writer.writeBytes(value.unknownFields)
    if (value.new_email != "") {
      STRING.encodeWithTag(writer, 1, value.new_email)
    }
  }

  public override fun decode(reader: ProtoReader): SetEmailAddressRequest {
    var new_email: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 appears more than once, the last value wins.
        1 -> new_email = STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SetEmailAddressRequest(
      new_email = new_email,
      unknownFields = unknownFields
    )
  }

  public override fun encodedSize(`value`: SetEmailAddressRequest): Int {
    var size = value.unknownFields.size
    if (value.new_email != "") size += STRING.encodedSizeWithTag(1, value.new_email)
    return size
  }

  /**
   * new_email is kept as it is, and only unknown bytes are cleared.
   */
  public override fun redact(`value`: SetEmailAddressRequest): SetEmailAddressRequest =
      value.copy(unknownFields = ByteString.EMPTY)
}
