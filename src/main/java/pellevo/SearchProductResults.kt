/*
 * Wraps a repeated list of SearchProductResult messages at field 1, together with any unknown
 * fields. Each element travels as its own length-delimited record under tag 1. Decode appends the
 * elements in arrival order and hands the finished list to the constructor, which stores it
 * through immutableCopyOf. Size, encoding and redaction are all handed to
 * SearchProductResult.ADAPTER element by element.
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
 * Products found by a search.
 */
public class SearchProductResults(
  results: List<SearchProductResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchProductResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.SearchProductResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val results: List<SearchProductResult> = immutableCopyOf("results", results)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchProductResults) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements one by one in order, so the same results in a different
    // order make unequal messages.
    if (results != other.results) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is left out when empty, so an empty set of results prints SearchProductResults{}.
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "SearchProductResults{", separator = ", ", postfix = "}")
  }

  public fun copy(
    results: List<SearchProductResult> = this.results,
    unknownFields: ByteString = this.unknownFields,
  ): SearchProductResults = SearchProductResults(results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchProductResults> = object : ProtoAdapter<SearchProductResults>(
      FieldEncoding.LENGTH_DELIMITED,
      SearchProductResults::class,
      "type.googleapis.com/pellevo.SearchProductResults",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: SearchProductResults): Int {
        var size = value.unknownFields.size
        // An empty list adds 0. Each element adds 1 tag byte, a varint length and its body. An
        // element with no unknown fields has a body of 0 and costs 2 bytes, so three such elements
        // add 6.
        size += SearchProductResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SearchProductResults) {
        SearchProductResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first here because the reverse writer prepends. That leaves
      // them after the results in the finished bytes, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SearchProductResults) {
        writer.writeBytes(value.unknownFields)
        SearchProductResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      public override fun decode(reader: ProtoReader): SearchProductResults {
        val results = mutableListOf<SearchProductResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record is decoded as one SearchProductResult and appended. An empty
            // record still yields one element.
            1 -> results.add(SearchProductResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchProductResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Every element is redacted by SearchProductResult.ADAPTER, which clears that element's
      // unknownFields, and the list length stays the same.
      public override fun redact(`value`: SearchProductResults): SearchProductResults = value.copy(
        results = value.results.redactElements(SearchProductResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
