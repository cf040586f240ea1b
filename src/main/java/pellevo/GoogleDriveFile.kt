/*
 * Models one file entry as three proto3 string fields (id, name, mime_type) and turns it into and
 * out of protobuf bytes through the ADAPTER in the companion object. The constructor gives the
 * Message base class this adapter and any bytes that decode could not match. encode writes those
 * bytes back, so tags this class does not know survive a decode and re-encode. Empty strings are
 * the default and are never put on the wire, so an empty field and a missing one decode to the
 * same value.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class GoogleDriveFile(
  `id`: String = "",
  name: String = "",
  mime_type: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<pellevo.GoogleDriveFile, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val `id`: String = `id`

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val name: String = name

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "mimeType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  /**
   * jsonName maps this field to mimeType in JSON, while the Kotlin property keeps the underscore.
   */
  public val mime_type: String = mime_type

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so changed instances are made with copy instead; the hidden deprecation stops
   * Kotlin code from calling it.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    `id`: String = this.id,
    name: String = this.name,
    mime_type: String = this.mime_type,
    unknownFields: ByteString = this.unknownFields
  ): GoogleDriveFile = GoogleDriveFile(`id`, name, mime_type, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleDriveFile) return false
    // Unknown fields are compared first, so two files with equal id, name and mime_type but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (mime_type != other.mime_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a combination that hashes
    // to exactly 0 is recomputed on every call. Each step multiplies the running value by 37
    // before adding the next field's hash, starting from unknownFields.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + mime_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """mime_type=${sanitize(mime_type)}"""
    return result.joinToString(prefix = "GoogleDriveFile{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleDriveFile> = object : ProtoAdapter<GoogleDriveFile>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleDriveFile::class, 
      "type.googleapis.com/pellevo.GoogleDriveFile", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GoogleDriveFile): Int {
        // Starts from the preserved unknown bytes, then adds each non-empty string. For example,
        // id "abc" adds 5 bytes: one for the tag-1 key, one for the length and three for the
        // characters.
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mime_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GoogleDriveFile): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GoogleDriveFile): Unit {
        // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
        // forward encode: unknown bytes first, then tags 3, 2 and 1. This gives the same byte
        // layout.
        writer.writeBytes(value.unknownFields)
        if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mime_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): GoogleDriveFile {
        var `id` = ""
        var name = ""
        var mime_type = ""
        // forEachTag reads fields until the message ends and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> `id` = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> mime_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleDriveFile(
          `id` = `id`,
          name = name,
          mime_type = mime_type,
          unknownFields = unknownFields
        )
      }

      // None of the fields is marked for redaction, so redacting only drops the unknown bytes.
      public override fun redact(`value`: GoogleDriveFile): GoogleDriveFile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
