/*
 * Holds a proto3 response whose only field is an ordered list of Suggestion messages, and the
 * adapter that serializes it. Decoding appends each tag-1 entry in wire order, and any other field
 * is kept as raw unknownFields. Each Suggestion is encoded, sized, decoded and redacted through
 * Suggestion.ADAPTER, element by element. Equality and hashing cover both the list and the unknown
 * bytes.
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

public class GetQuickAnswerResponse(
  suggestions: List<Suggestion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetQuickAnswerResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Suggestion#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor parameter is not itself a property. All reads use this value, which is
   * produced by immutableCopyOf from the list passed in.
   */
  public val suggestions: List<Suggestion> = immutableCopyOf("suggestions", suggestions)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.WARNING
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetQuickAnswerResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (suggestions != other.suggestions) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash depends on element order, so two responses with the same suggestions in a
      // different order usually hash differently, and they also compare unequal.
      result = result * 37 + suggestions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a response with no suggestions prints as
    // GetQuickAnswerResponse{}.
    if (suggestions.isNotEmpty()) result += """suggestions=$suggestions"""
    return result.joinToString(prefix = "GetQuickAnswerResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(suggestions: List<Suggestion> = this.suggestions, unknownFields: ByteString =
      this.unknownFields): GetQuickAnswerResponse = GetQuickAnswerResponse(suggestions,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetQuickAnswerResponse> = object :
        ProtoAdapter<GetQuickAnswerResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetQuickAnswerResponse::class, 
      "type.googleapis.com/pellevo.GetQuickAnswerResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: GetQuickAnswerResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes each element with its own tag and length prefix, and an empty
        // list adds 0, so no emptiness check is needed. For example, bodies of 5 and 7 bytes each
        // gain one tag byte and one length byte: 7 + 9 = 16.
        size += Suggestion.ADAPTER.asRepeated().encodedSizeWithTag(1, value.suggestions)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetQuickAnswerResponse) {
        Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end, so the unknown bytes are written first
      // to land after the suggestions.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetQuickAnswerResponse) {
        writer.writeBytes(value.unknownFields)
        Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
      }

      public override fun decode(reader: ProtoReader): GetQuickAnswerResponse {
        // Each occurrence of tag 1 adds one element, so entries spread across the message stay in
        // the order they arrived.
        val suggestions = mutableListOf<Suggestion>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> suggestions.add(Suggestion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetQuickAnswerResponse(
          suggestions = suggestions,
          unknownFields = unknownFields
        )
      }

      // Each suggestion is redacted by its own adapter, and the unknown bytes are dropped.
      public override fun redact(`value`: GetQuickAnswerResponse): GetQuickAnswerResponse =
          value.copy(
        suggestions = value.suggestions.redactElements(Suggestion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
