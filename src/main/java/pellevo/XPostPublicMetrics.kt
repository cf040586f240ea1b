/*
 * Holds five optional 32-bit view, like, reply, retweet and quote counts for a post as an
 * immutable protobuf message, with an adapter that turns it into wire bytes and back. A null count
 * is absent and its field is left out when encoding. Decoding fills a new instance from a reader,
 * and unrecognised tags are kept in unknownFields so that re-encoding passes them through
 * unchanged. Equality, hashing, copy and toString all cover the same five counts plus
 * unknownFields.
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
import okio.ByteString

public class XPostPublicMetrics(
  view_count: Int? = null,
  like_count: Int? = null,
  reply_count: Int? = null,
  retweet_count: Int? = null,
  quote_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPostPublicMetrics, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each count pairs a tag number with its INT32 adapter and JSON name; the tags 1 to 5 here must
   * match the ones the adapter's encode and decode branches use.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "viewCount",
    schemaIndex = 0,
  )
  public val view_count: Int? = view_count

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "likeCount",
    schemaIndex = 1,
  )
  public val like_count: Int? = like_count

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "replyCount",
    schemaIndex = 2,
  )
  public val reply_count: Int? = reply_count

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "retweetCount",
    schemaIndex = 3,
  )
  public val retweet_count: Int? = retweet_count

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "quoteCount",
    schemaIndex = 4,
  )
  public val quote_count: Int? = quote_count

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers must build instances through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance in which only the named arguments differ, because the fields are
   * read-only.
   */
  public fun copy(
    view_count: Int? = this.view_count,
    like_count: Int? = this.like_count,
    reply_count: Int? = this.reply_count,
    retweet_count: Int? = this.retweet_count,
    quote_count: Int? = this.quote_count,
    unknownFields: ByteString = this.unknownFields,
  ): XPostPublicMetrics = XPostPublicMetrics(view_count, like_count, reply_count, retweet_count,
      quote_count, unknownFields)

  /**
   * Two instances with equal counts but different unknownFields bytes are unequal, and a null
   * count is never equal to any number, 0 included.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPostPublicMetrics) return false
    if (unknownFields != other.unknownFields) return false
    if (view_count != other.view_count) return false
    if (like_count != other.like_count) return false
    if (reply_count != other.reply_count) return false
    if (retweet_count != other.retweet_count) return false
    if (quote_count != other.quote_count) return false
    return true
  }

  /**
   * Caches the hash in the base class field, with 0 meaning "not yet computed"; a hash that really
   * comes out as 0 is just recomputed on each call. Each step multiplies by 37 and adds the next
   * count's hash, or 0 for null.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (view_count?.hashCode() ?: 0)
      result = result * 37 + (like_count?.hashCode() ?: 0)
      result = result * 37 + (reply_count?.hashCode() ?: 0)
      result = result * 37 + (retweet_count?.hashCode() ?: 0)
      result = result * 37 + (quote_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null counts are left out, so an instance with only like_count = 5 prints as
   * XPostPublicMetrics{like_count=5}, and one with no counts prints as XPostPublicMetrics{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (view_count != null) result += """view_count=$view_count"""
    if (like_count != null) result += """like_count=$like_count"""
    if (reply_count != null) result += """reply_count=$reply_count"""
    if (retweet_count != null) result += """retweet_count=$retweet_count"""
    if (quote_count != null) result += """quote_count=$quote_count"""
    return result.joinToString(prefix = "XPostPublicMetrics{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Single shared adapter that the constructor hands to the Message base class, which is how the
     * message serializes itself.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<XPostPublicMetrics> = object :
        ProtoAdapter<XPostPublicMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      XPostPublicMetrics::class, 
      "type.googleapis.com/pellevo.XPostPublicMetrics", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Null counts add 0 bytes, so the size is the unknown bytes plus the tag and varint bytes of
      // each present count.
      public override fun encodedSize(`value`: XPostPublicMetrics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.view_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.like_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.reply_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.retweet_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.quote_count)
        return size
      }

      // Writes tags 1 to 5 in ascending order, then appends the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: XPostPublicMetrics): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.view_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.like_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.reply_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.retweet_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.quote_count)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so the steps run in reverse to give
      // the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: XPostPublicMetrics): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.quote_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.retweet_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.reply_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.like_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.view_count)
      }

      // Any field that is missing stays null. If a tag repeats, the later value overwrites the
      // earlier one.
      public override fun decode(reader: ProtoReader): XPostPublicMetrics {
        var view_count: Int? = null
        var like_count: Int? = null
        var reply_count: Int? = null
        var retweet_count: Int? = null
        var quote_count: Int? = null
        // forEachTag returns the bytes of every field sent to readUnknownField, which become the
        // new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view_count = ProtoAdapter.INT32.decode(reader)
            2 -> like_count = ProtoAdapter.INT32.decode(reader)
            3 -> reply_count = ProtoAdapter.INT32.decode(reader)
            4 -> retweet_count = ProtoAdapter.INT32.decode(reader)
            5 -> quote_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return XPostPublicMetrics(
          view_count = view_count,
          like_count = like_count,
          reply_count = reply_count,
          retweet_count = retweet_count,
          quote_count = quote_count,
          unknownFields = unknownFields
        )
      }

      // Keeps all five counts and drops only the unknown bytes.
      public override fun redact(`value`: XPostPublicMetrics): XPostPublicMetrics =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
