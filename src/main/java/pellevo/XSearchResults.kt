/*
 * Wraps a list of XPost messages as a protobuf message, with an adapter that encodes each post
 * under tag 1 and rebuilds the list on decode. Unknown tags are kept in unknownFields so they
 * survive a decode and re-encode. Equality, hashing and copy cover the list plus those bytes.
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

public class XSearchResults(
  results: List<XPost> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XSearchResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Copies the caller's list into one that cannot be modified, so later changes to the argument do
   * not reach this message.
   */
  public val results: List<XPost> = immutableCopyOf("results", results)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(results: List<XPost> = this.results, unknownFields: ByteString =
      this.unknownFields): XSearchResults = XSearchResults(results, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XSearchResults) return false
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  /**
   * Lazily computed and cached like the other messages, with 0 meaning "not yet computed"; list
   * equality depends on element order, and so does the list's hash.
   */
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
    // An empty list prints as XSearchResults{}.
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "XSearchResults{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XSearchResults> = object : ProtoAdapter<XSearchResults>(
      FieldEncoding.LENGTH_DELIMITED, 
      XSearchResults::class, 
      "type.googleapis.com/pellevo.XSearchResults", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: XSearchResults): Int {
        var size = value.unknownFields.size
        // The repeated adapter sums a tagged, length-prefixed entry for each post, so an empty
        // list adds 0 bytes.
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: XSearchResults): Unit {
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because this writer builds the output back to front, so they end up
      // after the posts, as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: XSearchResults): Unit {
        writer.writeBytes(value.unknownFields)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      public override fun decode(reader: ProtoReader): XSearchResults {
        val results = mutableListOf<XPost>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded post, so the list keeps the order in which
            // the posts appear on the wire.
            1 -> results.add(XPost.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return XSearchResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Redacts each post through XPost's own adapter and also drops the unknown bytes of this
      // wrapper.
      public override fun redact(`value`: XSearchResults): XSearchResults = value.copy(
        results = value.results.redactElements(XPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
