/*
 * Converts FieldMask to and from the protobuf wire format, with paths as repeated string field 1
 * and every other tag kept as unknown bytes.
 */
package app.fieldmask

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class FieldMaskAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: FieldMask?,
  sourceFile: String?,
) : ProtoAdapter<FieldMask>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  override fun encodedSize(value: FieldMask): Int {
    var size = value.unknownFields.size
    // Each path costs its tag and length prefix plus its bytes, so paths ["a.b"] add 1 + 1 + 3 = 5
    // bytes.
    size += STRING.asRepeated().encodedSizeWithTag(1, value.paths)
    return size
  }

  override fun encode(writer: ProtoWriter, value: FieldMask) {
    STRING.asRepeated().encodeWithTag(writer, 1, value.paths)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: FieldMask) {
    // The reverse writer fills its output from the end, so writing unknown bytes first places them
    // after the paths, which matches the forward encode.
    writer.writeBytes(value.unknownFields)
    STRING.asRepeated().encodeWithTag(writer, 1, value.paths)
  }

  override fun decode(reader: ProtoReader): FieldMask {
    val paths = mutableListOf<String>()
    // Any tag other than 1 is read as unknown and collected by forEachTag, so it survives a decode
    // followed by a re-encode.
    val unknownFields = reader.forEachTag { tag -> when (tag) {
      1 -> paths.add(STRING.decode(reader))
      else -> reader.readUnknownField(tag)
    }
     }
    return FieldMask(
      paths = paths,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps the paths and drops only the unknown bytes.
   */
  override fun redact(value: FieldMask): FieldMask = FieldMask(
    paths = value.paths,
    unknownFields = ByteString.EMPTY
  )
}
