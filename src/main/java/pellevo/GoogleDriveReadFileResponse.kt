/*
 * Defines a proto3 message carrying a block of bytes and a mime string, and a ProtoAdapter that
 * sizes, writes, reads and redacts it. Encoding writes tag 1 for content and tag 2 for mime, and
 * each is skipped while it holds its default value. decode reverses this and keeps unrecognised
 * tags as unknownFields, which equals, hashCode and copy all include.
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

/**
 * Empty content and an empty mime are both defaults and are omitted on the wire, so decoding gives
 * them back as ByteString.EMPTY and "".
 */
public class GoogleDriveReadFileResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val content: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val mime: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoogleDriveReadFileResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleDriveReadFileResponse) return false
    // Retained unknown bytes count toward equality, just as content and mime do.
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (mime != other.mime) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + content.hashCode()
      // The fields are folded in the same order that equals checks them, multiplying the running
      // value by 37 at each step.
      result = result * 37 + mime.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // Content is shown through the ByteString's own toString, while mime is passed through
    // sanitize.
    result += "content=$content"
    result += "mime=${sanitize(mime)}"
    return result.joinToString(separator = ", ", prefix = "GoogleDriveReadFileResponse{", postfix = "}")
  }

  /**
   * Builds a new instance, and any argument left out keeps this message's value.
   */
  public fun copy(
    content: ByteString = this.content,
    mime: String = this.mime,
    unknownFields: ByteString = this.unknownFields,
  ): GoogleDriveReadFileResponse = GoogleDriveReadFileResponse(content, mime, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleDriveReadFileResponse> = object :
        ProtoAdapter<GoogleDriveReadFileResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleDriveReadFileResponse::class, 
      "type.googleapis.com/pellevo.GoogleDriveReadFileResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GoogleDriveReadFileResponse): Int {
        var size = value.unknownFields.size
        // For a 10-byte content this adds 12: one key byte for tag 1, one length byte and the ten
        // bytes themselves.
        if (value.content != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(1, value.content)
        if (value.mime != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GoogleDriveReadFileResponse) {
        if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.content)
        if (value.mime != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime)
        writer.writeBytes(value.unknownFields)
      }

      // Because the buffer fills from the end, the fields are written here in reverse (unknown
      // fields, then tag 2, then tag 1). The output therefore has the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GoogleDriveReadFileResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.mime != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime)
        if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.content)
      }

      override fun decode(reader: ProtoReader): GoogleDriveReadFileResponse {
        var content: ByteString = ByteString.EMPTY
        var mime: String = ""
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField for any tag other than 1 or 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = ProtoAdapter.BYTES.decode(reader)
            2 -> mime = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleDriveReadFileResponse(
          content = content,
          mime = mime,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and both content and mime are returned unchanged.
      override fun redact(`value`: GoogleDriveReadFileResponse): GoogleDriveReadFileResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
