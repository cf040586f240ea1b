/*
 * Reads and writes OtpVerification as three proto3 strings at tags 2, 3 and 4, and keeps any other
 * tag as unknown bytes. The empty string is the default. Encode and encodedSize skip any field
 * equal to "", and decode starts each field at "", so an absent field and an empty one are the
 * same after a round trip. The checks in encode and encodedSize must stay alike, or the size
 * reported for a nested message will not match the bytes written.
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
 * OTP verification details - contains the OTP, a public key json and a domain
 */
internal class OtpVerificationAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: OtpVerification?,
    sourceFile: String,
) : com.squareup.wire.ProtoAdapter<OtpVerification>(fieldEncoding, type, typeUrl, syntax, identity,
    sourceFile) {
  override fun encode(writer: ProtoWriter, `value`: OtpVerification) {
    // Example: otp "123456" takes one key byte, one length byte and six content bytes, eight bytes
    // in all. An empty otp takes none.
    if (value.otp != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.otp)
    if (value.public_key_json != "")
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.public_key_json)
    if (value.domain != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4,
        value.domain)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * This mirrors the forward encode in reverse, so that the back-to-front writer produces tags 2,
   * 3 and 4, then the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: OtpVerification) {
    writer.writeBytes(value.unknownFields)
    if (value.domain != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4,
        value.domain)
    if (value.public_key_json != "")
      com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.public_key_json)
    if (value.otp != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.otp)
  }

  override fun decode(reader: ProtoReader): OtpVerification {
    // These defaults are what the result holds for any tag that never appears in the input.
    var otp: String = ""
    var public_key_json: String = ""
    var domain: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A repeated tag replaces the earlier value, so the last occurrence wins.
        2 -> otp = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
        3 -> public_key_json = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
        4 -> domain = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OtpVerification(
      otp = otp,
      public_key_json = public_key_json,
      domain = domain,
      unknownFields = unknownFields
    )
  }

  override fun encodedSize(`value`: OtpVerification): Int {
    var size = value.unknownFields.size
    // Each condition here matches the one in encode for the same tag.
    if (value.otp != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2,
        value.otp)
    if (value.public_key_json != "") size +=
        com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, value.public_key_json)
    if (value.domain != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(4,
        value.domain)
    return size
  }

  /**
   * Only the unknown bytes are cleared, so otp, public_key_json and domain keep their values in
   * the redacted copy.
   */
  override fun redact(`value`: OtpVerification): OtpVerification = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
