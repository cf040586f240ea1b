/*
 * Converts StartMfaVerificationRequest to and from protobuf bytes, with field 2 for the device id
 * and field 3 for the domain. Both strings are skipped when empty, following proto3 defaults. Size
 * and the two encoders follow the same rules and append the preserved unknown bytes. Decode starts
 * from empty strings, and redact keeps both strings while clearing the unknown bytes.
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

internal class MultiFactorDeviceDomainAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: StartMfaVerificationRequest?,
  sourceFile: String?
) : ProtoAdapter<StartMfaVerificationRequest>(fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: StartMfaVerificationRequest): Int {
    // Example: device id "d1" with an empty domain costs one tag byte, one length byte and two
    // data bytes, 4 in all, plus the unknown bytes.
    var size = value.unknownFields.size + (value.multi_factor_device_id.takeIf { it != "" }
        ?.let { ProtoAdapter.STRING.encodedSizeWithTag(2, it) } ?: 0) +
        (value.domain.takeIf { it != "" }?.let { ProtoAdapter.STRING.encodedSizeWithTag(3, it) } ?: 0)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: StartMfaVerificationRequest) {
    value.multi_factor_device_id.takeIf { it != "" }?.let {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
    value.domain.takeIf { it != "" }?.let { ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: StartMfaVerificationRequest) {
    // The reverse writer builds from the end, so writing unknown bytes, then 3, then 2 gives 2, 3,
    // unknown in the output. This is the same order as the forward encode.
    writer.writeBytes(value.unknownFields)
    value.domain.takeIf { it != "" }?.let { ProtoAdapter.STRING.encodeWithTag(writer, 3, it) }
    value.multi_factor_device_id.takeIf { it != "" }?.let {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, it) }
  }

  override fun decode(reader: ProtoReader): StartMfaVerificationRequest {
    var multi_factor_device_id: String = ""
    var domain: String = ""
    // No tag 1 is matched here, so a field 1 in the input lands in unknownFields and is written
    // back out on encode.
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          2 -> multi_factor_device_id = ProtoAdapter.STRING.decode(reader)
          3 -> domain = ProtoAdapter.STRING.decode(reader)
      else -> reader.readUnknownField(tag)
    }
    }
    return StartMfaVerificationRequest(
      multi_factor_device_id = multi_factor_device_id,
      domain = domain,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps the device id and the domain unchanged; only the unknown bytes are removed.
   */
  override fun redact(`value`: StartMfaVerificationRequest): StartMfaVerificationRequest =
      StartMfaVerificationRequest(
    value.multi_factor_device_id,
    value.domain,
    ByteString.EMPTY
  )
}
