/*
 * Defines a proto3 message pairing an uploaded file's id under tag 1 with its URI under tag 2,
 * together with its Wire adapter. Each string is sent only when non-empty and defaults to empty on
 * decode, so an absent field and an empty one cannot be told apart. Unknown tags are retained and
 * re-emitted; copy yields modified instances, and the hash is cached after first use.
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

/**
 * Metadata of an uploaded file: its id and the URI it is served from.
 */
public class FileMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val file_metadata_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val file_uri: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileMetadata, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden and always throwing; use the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when the unknown bytes, id and URI all match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (file_metadata_id != other.file_metadata_id) return false
    if (file_uri != other.file_uri) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once: the unknown-field hash, then times 37 plus the id hash, then times 37 plus
    // the URI hash; a result of 0 is treated as uncomputed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_metadata_id.hashCode()
      result = result * 37 + file_uri.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_metadata_id=${sanitize(file_metadata_id)}"""
    result += """file_uri=${sanitize(file_uri)}"""
    return result.joinToString(prefix = "FileMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(file_uri = u) keeps the id and the
   * unknown bytes.
   */
  public fun copy(
    file_metadata_id: String = this.file_metadata_id,
    file_uri: String = this.file_uri,
    unknownFields: ByteString = this.unknownFields,
  ): FileMetadata = FileMetadata(file_metadata_id, file_uri, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FileMetadata> = object : ProtoAdapter<FileMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      FileMetadata::class,
      "type.googleapis.com/pellevo.FileMetadata",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: FileMetadata): Int {
        var size = value.unknownFields.size
        // Each non-empty string adds its tag, length prefix and bytes, and an empty one adds
        // nothing, as in encode.
        if (value.file_metadata_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_metadata_id)
        if (value.file_uri != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_uri)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FileMetadata) {
        // Tag 1 goes before tag 2, and the unknown bytes come last.
        if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
        if (value.file_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_uri)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FileMetadata) {
        // Written in the reverse of the forward path, so the finished buffer has the same order.
        writer.writeBytes(value.unknownFields)
        if (value.file_uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_uri)
        if (value.file_metadata_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
      }

      public override fun decode(reader: ProtoReader): FileMetadata {
        var file_metadata_id: String = ""
        var file_uri: String = ""
        // Tags may arrive in any order; each assignment keeps the latest value, and other tags go
        // to the unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_metadata_id = ProtoAdapter.STRING.decode(reader)
            2 -> file_uri = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileMetadata(
          file_metadata_id = file_metadata_id,
          file_uri = file_uri,
          unknownFields = unknownFields
        )
      }

      // Keeps both strings and removes only the unknown bytes.
      public override fun redact(`value`: FileMetadata): FileMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
