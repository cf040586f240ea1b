/*
 * CachedImageGenerationResponse is a proto3 message that carries an image_url string and an
 * optional moderated flag, and it keeps unrecognised wire bytes in unknownFields. The companion
 * ADAPTER measures, encodes and decodes instances, and the Message base class is built with it.
 * image_url treats empty as absent. moderated is nullable, so null (not on the wire) is kept apart
 * from false, and the adapter, equals, hashCode and toString all hold that three-way split.
 */
package pellevo

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

class CachedImageGenerationResponse(
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "imageUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val image_url: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 1, tag = 2)
    val moderated: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CachedImageGenerationResponse, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    image_url: String = this.image_url,
    moderated: Boolean? = this.moderated,
    unknownFields: ByteString = this.unknownFields,
  ): CachedImageGenerationResponse = CachedImageGenerationResponse(image_url, moderated,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CachedImageGenerationResponse) return false
    // Unknown bytes take part in equality, and moderated is compared with null as its own value,
    // so null is not equal to false.
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (moderated != other.moderated) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      // A null flag adds 0, while true and false add their own Boolean hash codes, so all three
      // states usually hash differently.
      result = result * 37 + (moderated?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_url=${sanitize(image_url)}"""
    // A null flag is left out of the string rather than printed as null.
    if (moderated != null) result += """moderated=$moderated"""
    return result.joinToString(prefix = "CachedImageGenerationResponse{", separator = ", ", postfix
        = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CachedImageGenerationResponse> = object :
        ProtoAdapter<CachedImageGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CachedImageGenerationResponse::class,
      "type.googleapis.com/pellevo.CachedImageGenerationResponse",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(value: CachedImageGenerationResponse): Int {
        var size = value.unknownFields.size
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.image_url)
        // There is no emptiness check because encodedSizeWithTag gives 0 for null, while true or
        // false each cost 2 bytes, one key byte and one value byte.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.moderated)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CachedImageGenerationResponse) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        // Passing null writes nothing for tag 2, and a non-null flag is always written, even when
        // it is false.
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.moderated)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CachedImageGenerationResponse) {
        writer.writeBytes(value.unknownFields)
        // Fields are written in reverse order so that the finished bytes match the forward
        // encoder: tag 1, then tag 2, then the unknown bytes.
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.moderated)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      public override fun decode(reader: ProtoReader): CachedImageGenerationResponse {
        var image_url: String = ""
        // The flag stays null unless tag 2 appears in the input, which keeps an absent field apart
        // from an explicit false.
        var moderated: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> moderated = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CachedImageGenerationResponse(
          image_url = image_url,
          moderated = moderated,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and image_url and moderated are kept as they are.
      public override fun redact(value: CachedImageGenerationResponse):
          CachedImageGenerationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
