/*
 * Converts WorkOS to and from protobuf bytes with Wire, the code being string field 1. An empty
 * code is never written and decodes back to an empty string, so it round-trips unchanged. Other
 * tags are kept as unknown fields.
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

class WorkOSAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: WorkOS?,
  sourceFile: String?,
) : ProtoAdapter<WorkOS>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encode(writer: ProtoWriter, `value`: WorkOS): Unit {
    if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so writing unknown fields first places them after field
   * 1.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: WorkOS): Unit {
    writer.writeBytes(value.unknownFields)
    if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
  }

  override fun decode(reader: ProtoReader): WorkOS {
    var code: String = ""
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 repeats, the last value wins.
        1 -> code = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return WorkOS(
      code = code,
      unknownFields = unknownFields
    )
  }

  override fun encodedSize(`value`: WorkOS): Int {
    var size = value.unknownFields.size
    if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
    return size
  }

  /**
   * The code is kept unchanged; only unknown fields are cleared.
   */
  override fun redact(`value`: WorkOS): WorkOS = WorkOS(code = value.code,
      unknownFields = ByteString.EMPTY)
}
