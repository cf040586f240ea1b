/*
 * Packages an uploaded file as a proto3 message: its name, MIME type, raw bytes and a source kind
 * from UploadedFileSourceType. Every field follows proto3 identity rules: an empty string, empty
 * bytes or the SELF_UPLOAD_FILE_SOURCE constant is left off the wire and comes back as that same
 * default on decode. The ADAPTER pairs size, encode and decode over tags 1 to 4 and keeps
 * unrecognised tags as raw bytes. It also keeps source numbers the enum does not know, so
 * re-encoding does not lose them.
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
import melbedor.UploadedFileSourceType
import okio.ByteString

/**
 * Uploads one file's bytes with its name, MIME type and the source it came from.
 */
public class UploadFileRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val fileName: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val mimeType: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val payload: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 4,
    adapter = "melbedor.UploadedFileSourceType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val sourceType: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadFileRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadFileRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (fileName != other.fileName) return false
    if (mimeType != other.mimeType) return false
    // ByteString equality compares contents, so two requests whose payloads hold the same bytes in
    // different buffers are equal.
    if (payload != other.payload) return false
    if (sourceType != other.sourceType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + fileName.hashCode()
      result = result * 37 + mimeType.hashCode()
      // The payload adds a hash of its contents, and the combined result is cached after the first
      // call, so a large payload is not rehashed on each call.
      result = result * 37 + payload.hashCode()
      result = result * 37 + sourceType.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """fileName=${sanitize(fileName)}"""
    result += """mimeType=${sanitize(mimeType)}"""
    // payload and sourceType are printed by their own toString and are not passed through
    // sanitize.
    result += """payload=$payload"""
    result += """sourceType=$sourceType"""
    return result.joinToString(prefix = "UploadFileRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    fileName: String = this.fileName,
    mimeType: String = this.mimeType,
    payload: ByteString = this.payload,
    sourceType: UploadedFileSourceType = this.sourceType,
    unknownFields: ByteString = this.unknownFields,
  ): UploadFileRequest = UploadFileRequest(fileName, mimeType, payload, sourceType, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadFileRequest> = object : ProtoAdapter<UploadFileRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UploadFileRequest::class,
      "type.googleapis.com/pellevo.UploadFileRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: UploadFileRequest): Int {
        var size = value.unknownFields.size
        if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fileName)
        if (value.mimeType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mimeType)
        // Worked size: a 300-byte payload needs 1 key byte, a 2-byte length varint and 300 data
        // bytes, 303 in all.
        if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.payload)
        // The enum's default constant is never written; any other source is a varint after a
        // 1-byte key for tag 4.
        if (value.sourceType != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) size += UploadedFileSourceType.ADAPTER.encodedSizeWithTag(4, value.sourceType)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UploadFileRequest) {
        // Each field is written only when it differs from its default, in tag order 1 to 4, with
        // the unknown bytes last, using the same checks as encodedSize.
        if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
        if (value.mimeType != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mimeType)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.payload)
        if (value.sourceType != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 4, value.sourceType)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UploadFileRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer prepends, so the tags go from 4 down to 1 and the unknown bytes go
        // first, which gives the same layout as the forward encode.
        if (value.sourceType != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 4, value.sourceType)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.payload)
        if (value.mimeType != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mimeType)
        if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
      }

      public override fun decode(reader: ProtoReader): UploadFileRequest {
        var fileName: String = ""
        var mimeType: String = ""
        var payload: ByteString = ByteString.EMPTY
        // These defaults mirror the identity values the encoders skip, so an absent tag decodes to
        // exactly what was left out.
        var sourceType: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> fileName = ProtoAdapter.STRING.decode(reader)
            2 -> mimeType = ProtoAdapter.STRING.decode(reader)
            3 -> payload = ProtoAdapter.BYTES.decode(reader)
            // An enum number with no matching constant raises EnumConstantNotFoundException.
            // Catching it leaves sourceType at its current value and keeps the raw number instead
            // of failing the whole decode.
            4 -> try {
              sourceType = UploadedFileSourceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Storing the number as a varint under tag 4 means re-encoding emits it again from
              // the unknown bytes, while sourceType itself still holds the default or an earlier
              // decoded value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UploadFileRequest(
          fileName = fileName,
          mimeType = mimeType,
          payload = payload,
          sourceType = sourceType,
          unknownFields = unknownFields
        )
      }

      // Keeps the name, type, payload and source; only the unknown fields are dropped, including
      // any preserved source numbers.
      public override fun redact(`value`: UploadFileRequest): UploadFileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
