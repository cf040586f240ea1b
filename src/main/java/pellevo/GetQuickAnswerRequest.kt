/*
 * Holds a proto3 request with a single text query and the adapter that moves it to and from
 * protobuf bytes. ADAPTER.decode reads fields until the message ends, keeps tag 1 as query, and
 * collects every other field as raw unknownFields so that re-encoding keeps them. Both encode
 * paths write query only when it is non-empty, then add the unknown bytes. Equality and hashing
 * compare unknownFields as well as query, while redaction drops them.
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

public class GetQuickAnswerRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val query: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetQuickAnswerRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING
  )
  /**
   * This always throws, so instances come only from the constructor or from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetQuickAnswerRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed. The value is
    // unknownFields.hashCode() * 37 + query.hashCode(), so a message whose hash really is 0
    // recomputes the same value on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Query is always printed, even when empty, and only after passing through sanitize.
    result += """query=${sanitize(query)}"""
    return result.joinToString(prefix = "GetQuickAnswerRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(query: String = this.query, unknownFields: ByteString = this.unknownFields):
      GetQuickAnswerRequest = GetQuickAnswerRequest(query, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetQuickAnswerRequest> = object :
        ProtoAdapter<GetQuickAnswerRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetQuickAnswerRequest::class, 
      "type.googleapis.com/pellevo.GetQuickAnswerRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetQuickAnswerRequest): Int {
        var size = value.unknownFields.size
        // Proto3 omits the default "", so a request with an empty query and no unknown fields
        // encodes to 0 bytes.
        if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetQuickAnswerRequest) {
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the back, so writing unknownFields first places
      // them after field 1, giving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetQuickAnswerRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
      }

      public override fun decode(reader: ProtoReader): GetQuickAnswerRequest {
        var query: String = ""
        // forEachTag returns the bytes of each field handed to readUnknownField. If tag 1 appears
        // more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetQuickAnswerRequest(
          query = query,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, and query is kept as it is.
      public override fun redact(`value`: GetQuickAnswerRequest): GetQuickAnswerRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
