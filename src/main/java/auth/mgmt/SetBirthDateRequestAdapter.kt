/*
 * Converts SetBirthDateRequest to and from protobuf bytes, carrying birth_date as a
 * java.time.Instant and keeping fields it does not recognize as raw bytes. encodedSize must agree
 * byte for byte with both encode paths, because an enclosing message's length prefix is taken from
 * it. decode rebuilds the message from a reader, and redact produces a copy fit for logging.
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
 * Adapter for SetBirthDateRequest: birth_date is field 1 (google.protobuf.Timestamp), left out when null.
 */
class SetBirthDateRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: SetBirthDateRequest?,
  sourceFile: String?,
) : ProtoAdapter<SetBirthDateRequest>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(`value`: SetBirthDateRequest): Int {
    var size = value.unknownFields.size
    // A null birth date adds nothing, so a message with no birth date and no unknown fields
    // measures 0 bytes and encodes to nothing.
    if (value.birth_date != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.birth_date)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: SetBirthDateRequest) {
    if (value.birth_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.birth_date)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A reverse writer fills from the back, so the unknown fields are written first here to end up
   * after field 1, giving the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: SetBirthDateRequest) {
    writer.writeBytes(value.unknownFields)
    if (value.birth_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.birth_date)
  }

  override fun decode(reader: ProtoReader): SetBirthDateRequest {
    var birth_date: java.time.Instant? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated field 1 overwrites the earlier value, so the last one on the wire wins.
        1 -> birth_date = ProtoAdapter.INSTANT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SetBirthDateRequest(birth_date, unknownFields)
  }

  /**
   * Unknown fields are dropped on redaction, since their contents cannot be judged.
   */
  override fun redact(`value`: SetBirthDateRequest): SetBirthDateRequest =
      SetBirthDateRequest(value.birth_date?.let(ProtoAdapter.INSTANT::redact), ByteString.EMPTY)
}
