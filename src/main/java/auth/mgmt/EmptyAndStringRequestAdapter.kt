/*
 * Converts EmptyAndStringRequest to and from wire bytes. Tag 1 holds an empty message, read as
 * Unit, and tag 2 holds a string. All other tags are kept as unknown bytes. Both fields are
 * nullable, and encode and encodedSize pass them to Wire's encodeWithTag and encodedSizeWithTag
 * unchanged. Those calls write nothing and count zero for a null value, so absent fields cost no
 * bytes.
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

internal class EmptyAndStringRequestAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: EmptyAndStringRequest?,
    sourceFile: String,
) : com.squareup.wire.ProtoAdapter<EmptyAndStringRequest>(fieldEncoding, type, typeUrl, syntax,
    identity, sourceFile) {
  override fun encode(writer: ProtoWriter, `value`: EmptyAndStringRequest) {
    com.squareup.wire.ProtoAdapter.EMPTY.encodeWithTag(writer, 1, value.empty)
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer builds output from the end, so the unknown bytes go in first and tag 1
   * last. The final byte order then matches the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: EmptyAndStringRequest) {
    writer.writeBytes(value.unknownFields)
    com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
    com.squareup.wire.ProtoAdapter.EMPTY.encodeWithTag(writer, 1, value.empty)
  }

  override fun decode(reader: ProtoReader): EmptyAndStringRequest {
    // Both fields start as null, so a field missing from the input stays null instead of taking a
    // default.
    var empty: kotlin.Unit? = null
    var text: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A tag 1 record decodes to Unit, which only marks that the field was present.
        1 -> empty = com.squareup.wire.ProtoAdapter.EMPTY.decode(reader)
        2 -> text = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return EmptyAndStringRequest(
      empty = empty,
      text = text,
      unknownFields = unknownFields
    )
  }

  override fun encodedSize(`value`: EmptyAndStringRequest): Int {
    var size = value.unknownFields.size
    size += com.squareup.wire.ProtoAdapter.EMPTY.encodedSizeWithTag(1, value.empty)
    size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
    return size
  }

  /**
   * Only the empty field and the unknown bytes change, so text keeps its value in the redacted
   * copy.
   */
  override fun redact(`value`: EmptyAndStringRequest): EmptyAndStringRequest = value.copy(
    empty = value.empty?.let(com.squareup.wire.ProtoAdapter.EMPTY::redact),
    unknownFields = ByteString.EMPTY
  )
}
