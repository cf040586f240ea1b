/*
 * Carries an ordered list of conversation starter strings as a protobuf message. The constructor
 * stores the list through immutableCopyOf, and the companion ADAPTER writes each element as a
 * separate tag-1 record and reads them back in stream order. Unrecognised tags pass through in
 * unknownFields, and redaction removes only those bytes.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GetConversationStartersResponse(
  starters: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationStartersResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The decode path hands over its mutable list, which is why every construction goes through
   * immutableCopyOf.
   */
  val starters: List<String> = immutableCopyOf("starters", starters)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationStartersResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality depends on order, so ["a","b"] and ["b","a"] are not equal messages.
    if (starters != other.starters) return false
    return true
  }

  /**
   * The hash is computed once and kept in the inherited hashCode field. A computed value of 0 is
   * indistinguishable from not cached, so it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + starters.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted entirely, giving GetConversationStartersResponse{}.
    if (starters.isNotEmpty()) result +=
        """starters=${sanitize(starters)}"""
    return result.joinToString(prefix = "GetConversationStartersResponse{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    starters: List<String> = this.starters,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationStartersResponse = GetConversationStartersResponse(starters, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationStartersResponse> = object :
        ProtoAdapter<GetConversationStartersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationStartersResponse::class, 
      "type.googleapis.com/pellevo.GetConversationStartersResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: GetConversationStartersResponse): Int {
        var size = value.unknownFields.size
        // Strings cannot be packed, so each element costs its own tag byte, a length varint and
        // the bytes, and an empty list costs 0. For example, ["hi"] takes 1 + 1 + 2 = 4 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.starters)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetConversationStartersResponse) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.starters)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first because the reverse writer builds from the end, which
      // leaves them after the starters, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetConversationStartersResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.starters)
      }

      // Every tag-1 record appends, so the list keeps the order in which the elements appear, even
      // when unknown tags are interleaved between them.
      override fun decode(reader: ProtoReader): GetConversationStartersResponse {
        val starters = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> starters.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationStartersResponse(
          starters = starters,
          unknownFields = unknownFields
        )
      }

      // Starters are not treated as sensitive, so only the unknown bytes are cleared.
      override fun redact(value: GetConversationStartersResponse): GetConversationStartersResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
