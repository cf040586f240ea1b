/*
 * Carries a single int32 count and converts it to and from protobuf. Following proto3 rules, the
 * ADAPTER writes tag 1 only when the count is non-zero, so 0 and a missing field decode to the
 * same value. Any other tag is kept in unknownFields and written back after the count. equals,
 * hashCode and copy compare and carry both the count and the unknown bytes.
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

/**
 * How many images a response attaches.
 */
public class ImageAttachmentInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val image_attachment_count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageAttachmentInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageAttachmentInfo) return false
    if (unknownFields != other.unknownFields) return false
    // unknownFields is checked first; equal counts with different unknown bytes still compare
    // unequal.
    if (image_attachment_count != other.image_attachment_count) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds the count into the unknown-bytes hash with factor 37, then caches the result unless
      // it is 0.
      result = result * 37 + image_attachment_count.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The count is always printed, even when it is 0.
    result += """image_attachment_count=$image_attachment_count"""
    return result.joinToString(prefix = "ImageAttachmentInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image_attachment_count: Int = this.image_attachment_count,
    unknownFields: ByteString = this.unknownFields,
  ): ImageAttachmentInfo = ImageAttachmentInfo(image_attachment_count, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageAttachmentInfo> = object : ProtoAdapter<ImageAttachmentInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageAttachmentInfo::class,
      "type.googleapis.com/pellevo.ImageAttachmentInfo",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: ImageAttachmentInfo): Int {
        var size = value.unknownFields.size
        // Key byte plus varint: a count of 3 adds 1 + 1 = 2 bytes, 300 adds 1 + 2 = 3, and a
        // negative count adds 1 + 10 = 11, because an int32 negative is sign-extended to 64 bits.
        if (value.image_attachment_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.image_attachment_count)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ImageAttachmentInfo) {
        if (value.image_attachment_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.image_attachment_count)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ImageAttachmentInfo) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer places bytes from the end, so the unknown bytes written first land
        // after the count.
        if (value.image_attachment_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.image_attachment_count)
      }

      public override fun decode(reader: ProtoReader): ImageAttachmentInfo {
        var image_attachment_count: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> image_attachment_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageAttachmentInfo(
          image_attachment_count = image_attachment_count,
          unknownFields = unknownFields
        )
      }

      // Keeps the count as it is and drops only the unknown bytes.
      public override fun redact(`value`: ImageAttachmentInfo): ImageAttachmentInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Java serialization identifier for the class, kept fixed at 0.
    private const val serialVersionUID: Long = 0L
  }
}
