/*
 * Defines a proto3 message carrying one string id, and a ProtoAdapter that sizes, writes, reads
 * and redacts it. Data leaves through the adapter's encode methods and comes back through decode,
 * which rebuilds the message from tag 1 and keeps every other tag as unknownFields, so those bytes
 * survive a round trip. equals, hashCode and copy all treat unknownFields as part of the value.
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
 * An empty id is the proto3 default and is never written, so a message with id = "" encodes to its
 * unknown fields alone.
 */
public class GoogleDriveReadFileRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoogleDriveReadFileRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleDriveReadFileRequest) return false
    // Two messages with the same id but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    result += "id=${sanitize(id)}"
    return result.joinToString(separator = ", ", prefix = "GoogleDriveReadFileRequest{", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value.
   */
  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      GoogleDriveReadFileRequest = GoogleDriveReadFileRequest(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleDriveReadFileRequest> = object :
        ProtoAdapter<GoogleDriveReadFileRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleDriveReadFileRequest::class, 
      "type.googleapis.com/pellevo.GoogleDriveReadFileRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GoogleDriveReadFileRequest): Int {
        var size = value.unknownFields.size
        // For id = "abc" this adds 5 bytes: one key byte for tag 1, one length byte and three
        // bytes of text.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GoogleDriveReadFileRequest) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields first puts them
      // after field 1, the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GoogleDriveReadFileRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): GoogleDriveReadFileRequest {
        var id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleDriveReadFileRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and id is kept unchanged.
      override fun redact(`value`: GoogleDriveReadFileRequest): GoogleDriveReadFileRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
