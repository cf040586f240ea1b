/*
 * Wraps a single proto3 string, query, as a message and moves it to and from protobuf bytes
 * through the companion ADAPTER. Decoding collects tags it does not recognize into unknownFields,
 * and both encode methods write them back, so a round trip keeps them. An empty query is the
 * default and is left off the wire, so an empty query and a missing one decode alike. Instances
 * are changed only through copy, because newBuilder always throws.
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

public class GoogleDriveFilesListRequest(
  query: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<pellevo.GoogleDriveFilesListRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val query: String = query

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(query: String = this.query, unknownFields: ByteString = this.unknownFields):
      GoogleDriveFilesListRequest = GoogleDriveFilesListRequest(query, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleDriveFilesListRequest) return false
    // Unknown bytes count toward equality, so two requests with the same query can still be
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in super.hashCode after the first call, with 0 marking it unset, so a
    // hash of exactly 0 is computed again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Always printed, even when empty, and passed through sanitize before joining.
    result += """query=${sanitize(query)}"""
    return result.joinToString(prefix = "GoogleDriveFilesListRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleDriveFilesListRequest> = object : ProtoAdapter<GoogleDriveFilesListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleDriveFilesListRequest::class, 
      "type.googleapis.com/pellevo.GoogleDriveFilesListRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GoogleDriveFilesListRequest): Int {
        var size = value.unknownFields.size
        // Example: query "x" adds 3 bytes (key, length, one character); an empty query adds
        // nothing.
        if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: GoogleDriveFilesListRequest): Unit {
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GoogleDriveFilesListRequest): Unit {
        // The reverse writer builds output back to front, so the unknown bytes are written before
        // tag 1 in order to land after it, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      public override fun decode(reader: ProtoReader): GoogleDriveFilesListRequest {
        var query = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last query in the bytes wins.
            1 -> query = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleDriveFilesListRequest(
          query = query,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; query is kept as it is.
      public override fun redact(`value`: GoogleDriveFilesListRequest): GoogleDriveFilesListRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
