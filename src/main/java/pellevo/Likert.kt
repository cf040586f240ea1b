/*
 * Models a survey element that declares no fields, so ADAPTER keeps whatever tags arrive as raw
 * unknownFields and writes them back as they were. equals, hashCode and encodedSize depend only on
 * those bytes, and redact empties them.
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
 * A Likert-scale element of a survey.
 */
public class Likert(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Likert, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality holds only when the retained raw bytes are identical.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Likert) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hash of the raw bytes, cached in the base class unless it comes out as 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Output is always Likert{}, whatever bytes the instance carries.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "Likert{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): Likert = Likert(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Likert> = object : ProtoAdapter<Likert>(
      FieldEncoding.LENGTH_DELIMITED,
      Likert::class,
      "type.googleapis.com/pellevo.Likert",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // Equals the raw byte count, so an empty instance encodes to 0 bytes.
      public override fun encodedSize(`value`: Likert): Int {
        var size = value.unknownFields.size
        return size
      }

      // Only the retained bytes are written, in their original order.
      public override fun encode(writer: ProtoWriter, `value`: Likert) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Likert) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag hands every tag to readUnknownField and returns all of them as one ByteString.
      public override fun decode(reader: ProtoReader): Likert {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return Likert(
          unknownFields = unknownFields
        )
      }

      // The result carries nothing and encodes to nothing.
      public override fun redact(`value`: Likert): Likert = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
