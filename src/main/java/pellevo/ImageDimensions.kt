/*
 * Holds a width and a height as two int32 fields and handles their protobuf form. The ADAPTER
 * writes tag 1 for width and tag 2 for height only when each is non-zero, and decode starts both
 * at 0, so an omitted side comes back as 0. Other tags land in unknownFields and are written back
 * after the known ones. Nothing checks the values, so negative or zero sizes pass through
 * unchanged.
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
 * Pixel size of a generated image.
 */
public class ImageDimensions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val width: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val height: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageDimensions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageDimensions) return false
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    // Width, height and unknown bytes must all match, so 10x20 and 20x10 are unequal.
    if (height != other.height) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + width.hashCode()
      // Mixes the fields in declaration order with factor 37 on top of the unknown-bytes hash, so
      // swapping width and height changes the result.
      result = result * 37 + height.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both sides are always printed: a default instance shows ImageDimensions{width=0, height=0}.
    result += """width=$width"""
    result += """height=$height"""
    return result.joinToString(prefix = "ImageDimensions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    width: Int = this.width,
    height: Int = this.height,
    unknownFields: ByteString = this.unknownFields,
  ): ImageDimensions = ImageDimensions(width, height, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageDimensions> = object : ProtoAdapter<ImageDimensions>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageDimensions::class,
      "type.googleapis.com/pellevo.ImageDimensions",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: ImageDimensions): Int {
        var size = value.unknownFields.size
        if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
        // Example: 1024 x 768 gives (1 + 2) + (1 + 2) = 6 bytes, while 0 x 768 gives 3, because a
        // zero side is skipped.
        if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ImageDimensions) {
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ImageDimensions) {
        writer.writeBytes(value.unknownFields)
        // Height is written before width because ReverseProtoWriter prepends. The output therefore
        // reads width, height, then the unknown bytes, just like the forward encode.
        if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
      }

      public override fun decode(reader: ProtoReader): ImageDimensions {
        var width: Int = 0
        var height: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> width = ProtoAdapter.INT32.decode(reader)
            // A repeated tag overwrites the earlier value, so the last one read wins.
            2 -> height = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A side whose tag never appeared keeps the initial 0 set above.
        return ImageDimensions(
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // Keeps width and height and clears only the unknown bytes.
      public override fun redact(`value`: ImageDimensions): ImageDimensions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Java serialization identifier, fixed at 0.
    private const val serialVersionUID: Long = 0L
  }
}
