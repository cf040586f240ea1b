/*
 * Defines a proto3 request holding one string, file_metadata_id, under tag 1, plus a Wire
 * ProtoAdapter that moves it to and from the wire. The empty string is the field's default. It is
 * never written, and the decoder produces it again when tag 1 is absent, so a message with an
 * empty id encodes to only its unknown bytes. Bytes under any other tag are kept in unknownFields
 * and written back unchanged. equals and hashCode take both the id and those bytes into account.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

class GetFileMetadataRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileMetadataId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val file_metadata_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFileMetadataRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Kotlin callers build changed instances through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(file_metadata_id: String = this.file_metadata_id, unknownFields: ByteString =
      this.unknownFields): GetFileMetadataRequest = GetFileMetadataRequest(file_metadata_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFileMetadataRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (file_metadata_id != other.file_metadata_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Result is unknownFields.hashCode() * 37 + file_metadata_id.hashCode(), cached in the base
      // class once nonzero.
      result = result * 37 + file_metadata_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Always printed, even when empty, after passing through sanitize.
    result += """file_metadata_id=${sanitize(file_metadata_id)}"""
    return result.joinToString(prefix = "GetFileMetadataRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetFileMetadataRequest> = object :
        ProtoAdapter<GetFileMetadataRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFileMetadataRequest::class, 
      "type.googleapis.com/pellevo.GetFileMetadataRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetFileMetadataRequest): Int {
        var size = value.unknownFields.size
        // The default is skipped so it costs no bytes. For the id "ab" the size is one tag byte,
        // one length byte and two data bytes, so four bytes.
        if (value.file_metadata_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.file_metadata_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetFileMetadataRequest) {
        if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.file_metadata_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetFileMetadataRequest) {
        // Unknown bytes go in first because this writer fills from the end. That places them after
        // field 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.file_metadata_id)
      }

      override fun decode(reader: ProtoReader): GetFileMetadataRequest {
        var file_metadata_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites the variable, so the last
            // value wins.
            1 -> file_metadata_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFileMetadataRequest(
          file_metadata_id = file_metadata_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the id is kept as it is.
      override fun redact(`value`: GetFileMetadataRequest): GetFileMetadataRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
