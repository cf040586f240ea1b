/*
 * Holds four repeated fields (two string lists, a list of XPost messages and a list of
 * WebSearchResult messages) plus any unknown fields. The ADAPTER encodes each element as its own
 * tagged record, in tag order 1 to 4. Decode appends elements one at a time as they arrive, so
 * interleaved tags still rebuild every list in arrival order. Nested messages are handed to their
 * own adapters for size, encoding, decoding and redaction.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One step of a response: tagged texts with the posts and web results it found.
 */
public class ResponseStep(
  tags: List<String> = emptyList(),
  text: List<String> = emptyList(),
  xposts: List<XPost> = emptyList(),
  web_search_results: List<WebSearchResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseStep, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Every list field is assigned in the class body rather than in the constructor header so that
   * it can be passed through immutableCopyOf, which also receives the field name.
   */
  public val tags: List<String> = immutableCopyOf("tags", tags)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val text: List<String> = immutableCopyOf("text", text)

  @field:WireField(
    tag = 3,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val xposts: List<XPost> = immutableCopyOf("xposts", xposts)

  @field:WireField(
    tag = 4,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  public val web_search_results: List<WebSearchResult> = immutableCopyOf("web_search_results", web_search_results)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResponseStep) return false
    if (unknownFields != other.unknownFields) return false
    if (tags != other.tags) return false
    if (text != other.text) return false
    if (xposts != other.xposts) return false
    if (web_search_results != other.web_search_results) return false
    return true
  }

  /**
   * An empty list still adds its list hashCode, which is 1 for a Kotlin list, and both element
   * order and element values change the cached result.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tags.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + xposts.hashCode()
      result = result * 37 + web_search_results.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-empty lists appear. String lists pass through sanitize, while nested messages print
    // with their own toString, so a step with all lists empty prints ResponseStep{}.
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    if (text.isNotEmpty()) result += """text=${sanitize(text)}"""
    if (xposts.isNotEmpty()) result += """xposts=$xposts"""
    if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
    return result.joinToString(prefix = "ResponseStep{", separator = ", ", postfix = "}")
  }

  public fun copy(
    tags: List<String> = this.tags,
    text: List<String> = this.text,
    xposts: List<XPost> = this.xposts,
    web_search_results: List<WebSearchResult> = this.web_search_results,
    unknownFields: ByteString = this.unknownFields,
  ): ResponseStep = ResponseStep(tags, text, xposts, web_search_results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseStep> = object : ProtoAdapter<ResponseStep>(
      FieldEncoding.LENGTH_DELIMITED,
      ResponseStep::class,
      "type.googleapis.com/pellevo.ResponseStep",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // asRepeated sizes every element with its own tag and length prefix, and an empty list adds
      // 0. Example: tags = ["a", "bc"] costs (1+1+1) + (1+1+2) = 7 bytes, that is one tag byte,
      // one length byte and the UTF-8 bytes for each string.
      public override fun encodedSize(`value`: ResponseStep): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.tags)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.text)
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(3, value.xposts)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(4, value.web_search_results)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ResponseStep) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.tags)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.text)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.xposts)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.web_search_results)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse of the forward encode, with unknownFields first and tag 1
      // last, because the reverse writer prepends. Both paths yield the same byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ResponseStep) {
        writer.writeBytes(value.unknownFields)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.web_search_results)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.xposts)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.text)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.tags)
      }

      // These mutable lists gather repeated values across the whole loop and are handed to the
      // constructor once the message ends.
      public override fun decode(reader: ProtoReader): ResponseStep {
        val tags = mutableListOf<String>()
        val text = mutableListOf<String>()
        val xposts = mutableListOf<XPost>()
        val web_search_results = mutableListOf<WebSearchResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> tags.add(ProtoAdapter.STRING.decode(reader))
            2 -> text.add(ProtoAdapter.STRING.decode(reader))
            // Each tag 3 or tag 4 record is one length-delimited nested message, decoded by that
            // type's adapter and appended to its list.
            3 -> xposts.add(XPost.ADAPTER.decode(reader))
            4 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ResponseStep(
          tags = tags,
          text = text,
          xposts = xposts,
          web_search_results = web_search_results,
          unknownFields = unknownFields
        )
      }

      // Strings in tags and text are kept as they are, each nested element is redacted by its own
      // adapter, and unknownFields are cleared.
      public override fun redact(`value`: ResponseStep): ResponseStep = value.copy(
        xposts = value.xposts.redactElements(XPost.ADAPTER),
        web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
