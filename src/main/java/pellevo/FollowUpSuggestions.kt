/*
 * Holds a list of Suggestion messages and converts it to and from protobuf bytes through the
 * companion ADAPTER. Decoding gathers every tag-1 record into the list in arrival order and keeps
 * the bytes of any other tag as unknownFields. Both encode paths write the list and then those
 * unknown bytes, so fields this class does not know survive a round trip. equals, hashCode and
 * copy all treat unknownFields as part of the value.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Follow-up suggestions offered after a response.
 */
public class FollowUpSuggestions(
  suggestions: List<Suggestion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUpSuggestions, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Suggestion#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Each element travels as its own tag-1 record, so an empty list writes nothing and decodes back
   * as an empty list; empty and absent cannot be told apart.
   */
  public val suggestions: List<Suggestion> = immutableCopyOf("suggestions", suggestions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; make instances with the constructor or with copy instead.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowUpSuggestions) return false
    // Unknown bytes take part in equality, so two messages with equal suggestions but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (suggestions != other.suggestions) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode is a cache in which 0 means not yet computed; a hash that really comes out as
    // 0 is recomputed on every call, with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + suggestions.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, which gives FollowUpSuggestions{}; unknown fields are never
    // printed.
    if (suggestions.isNotEmpty()) result += """suggestions=$suggestions"""
    return result.joinToString(prefix = "FollowUpSuggestions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    suggestions: List<Suggestion> = this.suggestions,
    unknownFields: ByteString = this.unknownFields,
  ): FollowUpSuggestions = FollowUpSuggestions(suggestions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowUpSuggestions> = object : ProtoAdapter<FollowUpSuggestions>(
      FieldEncoding.LENGTH_DELIMITED,
      FollowUpSuggestions::class,
      "type.googleapis.com/pellevo.FollowUpSuggestions",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: FollowUpSuggestions): Int {
        var size = value.unknownFields.size
        // Each element costs its own key byte, length prefix and body: a Suggestion of 5 encoded
        // bytes adds 1 + 1 + 5 = 7.
        size += Suggestion.ADAPTER.asRepeated().encodedSizeWithTag(1, value.suggestions)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FollowUpSuggestions) {
        Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first therefore
      // places them after the suggestions, which matches the byte order of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FollowUpSuggestions) {
        writer.writeBytes(value.unknownFields)
        Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
      }

      public override fun decode(reader: ProtoReader): FollowUpSuggestions {
        val suggestions = mutableListOf<Suggestion>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so order is kept and duplicates stay.
            1 -> suggestions.add(Suggestion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FollowUpSuggestions(
          suggestions = suggestions,
          unknownFields = unknownFields
        )
      }

      // Redacts every Suggestion through its own adapter and drops the unknown bytes, since their
      // contents cannot be inspected here.
      public override fun redact(`value`: FollowUpSuggestions): FollowUpSuggestions = value.copy(
        suggestions = value.suggestions.redactElements(Suggestion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
