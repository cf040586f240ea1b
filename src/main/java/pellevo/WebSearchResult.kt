/*
 * Models one search hit as three proto3 strings on tags 1 to 3. Each is left out of the bytes when
 * empty and read back as empty when missing. The ADAPTER computes the size, writes the fields in
 * tag order with unrecognised bytes last, and decodes by assigning whichever tags arrive;
 * WebSearchResults uses this adapter for each element of its list. Equality, hashing and copy
 * cover the three strings plus the retained unknown bytes.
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
 * One web search result: its page, title and favicon.
 */
public class WebSearchResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val favicon: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebSearchResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebSearchResult) return false
    // A difference in the retained unknown bytes alone makes two results unequal, even when all
    // three strings match.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (title != other.title) return false
    if (favicon != other.favicon) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Worked mix: with unknown-bytes hash u, the result is ((u*37 + url)*37 + title)*37 +
      // favicon, where each term is the string's hashCode and overflow wraps.
      result = result * 37 + url.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + favicon.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All three strings appear even when empty, each escaped by sanitize.
    result += """url=${sanitize(url)}"""
    result += """title=${sanitize(title)}"""
    result += """favicon=${sanitize(favicon)}"""
    return result.joinToString(prefix = "WebSearchResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    url: String = this.url,
    title: String = this.title,
    favicon: String = this.favicon,
    unknownFields: ByteString = this.unknownFields,
  ): WebSearchResult = WebSearchResult(url, title, favicon, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebSearchResult> = object : ProtoAdapter<WebSearchResult>(
      FieldEncoding.LENGTH_DELIMITED,
      WebSearchResult::class,
      "type.googleapis.com/pellevo.WebSearchResult",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: WebSearchResult): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        // Example: title "Docs" adds 1 key byte, 1 length byte and 4 text bytes, 6 in all, while
        // an empty favicon adds 0.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.favicon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.favicon)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WebSearchResult) {
        // Empty strings are skipped here exactly as in encodedSize. Both must apply the same
        // checks, or the length prefix an enclosing message writes before these bytes would not
        // match them.
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.favicon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.favicon)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: WebSearchResult) {
        writer.writeBytes(value.unknownFields)
        // The tags are in descending order because the reverse writer prepends each field.
        if (value.favicon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.favicon)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      public override fun decode(reader: ProtoReader): WebSearchResult {
        var url: String = ""
        var title: String = ""
        var favicon: String = ""
        // Tags may arrive in any order: each assignment keeps the last value seen, and tags not
        // listed are stored by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> favicon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebSearchResult(
          url = url,
          title = title,
          favicon = favicon,
          unknownFields = unknownFields
        )
      }

      // The strings are kept and only the unknown fields are cleared; WebSearchResults applies
      // this to each element.
      public override fun redact(`value`: WebSearchResult): WebSearchResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
