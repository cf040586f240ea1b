/*
 * Holds a list of GoogleDriveFile messages as repeated field 1 and moves it to and from protobuf
 * bytes through the companion ADAPTER, which hands each element to GoogleDriveFile.ADAPTER. Each
 * file is written as its own tag-1 record, and decoding appends records in the order read, so list
 * order survives a round trip. Tags it does not recognize are kept in unknownFields and written
 * back on encode. equals, hashCode and redact all reach into the elements, so they depend on
 * GoogleDriveFile's own versions of these.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GoogleDriveFilesListResponse(
  files: List<pellevo.GoogleDriveFile> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<pellevo.GoogleDriveFilesListResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "pellevo.GoogleDriveFile#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * hashCode caches a value built from this list, so the list must not change after construction.
   */
  public val files: List<GoogleDriveFile> = immutableCopyOf("files", files)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(files: List<GoogleDriveFile> = this.files, unknownFields: ByteString =
      this.unknownFields): GoogleDriveFilesListResponse = GoogleDriveFilesListResponse(files,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleDriveFilesListResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (files != other.files) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A List hash combines each element's hashCode, which GoogleDriveFile caches on its own
      // instances.
      result = result * 37 + files.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so the text is just GoogleDriveFilesListResponse{}.
    if (files.isNotEmpty()) result += """files=$files"""
    return result.joinToString(prefix = "GoogleDriveFilesListResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleDriveFilesListResponse> = object : ProtoAdapter<GoogleDriveFilesListResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleDriveFilesListResponse::class, 
      "type.googleapis.com/pellevo.GoogleDriveFilesListResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GoogleDriveFilesListResponse): Int {
        var size = value.unknownFields.size
        // For each file, the repeated adapter adds a tag-1 key, a length prefix and that element's
        // encodedSize; an empty list adds 0.
        size += GoogleDriveFile.ADAPTER.asRepeated().encodedSizeWithTag(1, value.files)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GoogleDriveFilesListResponse): Unit {
        GoogleDriveFile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GoogleDriveFilesListResponse): Unit {
        // Written first because the reverse writer fills from the end, so the unknown bytes land
        // after every tag-1 record, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        GoogleDriveFile.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files)
      }

      public override fun decode(reader: ProtoReader): GoogleDriveFilesListResponse {
        val files = mutableListOf<GoogleDriveFile>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record becomes one element, so identical files in the input stay as
            // separate entries.
            1 -> files.add(GoogleDriveFile.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleDriveFilesListResponse(
          files = files,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by GoogleDriveFile.ADAPTER, which only strips that file's unknown
      // bytes, and the response's own unknown bytes are dropped as well.
      public override fun redact(`value`: GoogleDriveFilesListResponse):
          GoogleDriveFilesListResponse = value.copy(
        files = value.files.redactElements(GoogleDriveFile.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
