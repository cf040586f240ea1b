/*
 * Converts SetTosAcceptedVersionRequest to and from protobuf bytes, with field 2 as an int32. Zero
 * is skipped as the proto3 default. Unknown bytes are kept on decode and written after the field,
 * and redact clears them.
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

internal class SetTosAcceptedVersionRequestAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: SetTosAcceptedVersionRequest?,
  sourceFile: String?
) : ProtoAdapter<SetTosAcceptedVersionRequest>(fieldEncoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile) {
  override fun encodedSize(`value`: SetTosAcceptedVersionRequest): Int {
    // Example: version 3 costs one tag byte plus one varint byte, 2 in all. A negative version is
    // sign-extended to a ten-byte varint, 11 bytes in all.
    var size = value.unknownFields.size + (value.tos_version.takeIf { it != 0 }
        ?.let { ProtoAdapter.INT32.encodedSizeWithTag(2, it) } ?: 0)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: SetTosAcceptedVersionRequest) {
    value.tos_version.takeIf { it != 0 }?.let { ProtoAdapter.INT32.encodeWithTag(writer, 2, it) }
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: SetTosAcceptedVersionRequest) {
    // The unknown bytes are written first because the reverse writer fills from the end, which
    // yields the same order as the forward encode.
    writer.writeBytes(value.unknownFields)
    value.tos_version.takeIf { it != 0 }?.let { ProtoAdapter.INT32.encodeWithTag(writer, 2, it) }
  }

  override fun decode(reader: ProtoReader): SetTosAcceptedVersionRequest {
    // A missing field leaves 0, so version 0 and an absent field decode the same. If tag 2
    // repeats, the last value wins.
    var tosVersion: Int = 0
    val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          2 -> tosVersion = ProtoAdapter.INT32.decode(reader)
      else -> reader.readUnknownField(tag)
    }
    }
    return SetTosAcceptedVersionRequest(
      tos_version = tosVersion,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps the version unchanged and drops only the unknown field bytes.
   */
  override fun redact(`value`: SetTosAcceptedVersionRequest): SetTosAcceptedVersionRequest =
      SetTosAcceptedVersionRequest(
    value.tos_version,
    ByteString.EMPTY
  )
}
