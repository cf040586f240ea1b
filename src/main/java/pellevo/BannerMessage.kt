/*
 * Defines a proto3 message with no declared fields, paired with a Wire adapter that treats every
 * tag it reads as unknown and re-emits those bytes verbatim. The bytes are therefore the message's
 * whole state: they alone decide size, equality and hash, and redaction clears them to give an
 * empty message.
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
 * A banner shown with a response.
 */
public class BannerMessage(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BannerMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden and always throwing; use the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BannerMessage) return false
    // Two banners are equal exactly when their retained bytes match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed on first call and cached; a cached 0 counts as not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With nothing appended, the string is always BannerMessage{}.
    return result.joinToString(prefix = "BannerMessage{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): BannerMessage = BannerMessage(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BannerMessage> = object : ProtoAdapter<BannerMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      BannerMessage::class,
      "type.googleapis.com/pellevo.BannerMessage",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: BannerMessage): Int {
        // Encoded length equals the unknown bytes' size, so a default banner takes 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BannerMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: BannerMessage) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BannerMessage {
        // No tag is recognised, so all content lands in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return BannerMessage(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves a banner equal to a default one.
      public override fun redact(`value`: BannerMessage): BannerMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
