/*
 * Carries a single string, type, as proto3 field 1, with the empty string serving as both the
 * default and the absent value. The ADAPTER skips the field on encode when it is empty and starts
 * decode from the empty string, so an empty type and a missing one cannot be told apart after a
 * round trip. Tags other than 1 are kept as unknownFields and written back after the known field.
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
 * The action a query triggers, by type.
 */
public class QueryAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QueryAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QueryAction) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + hash, starting from the unknownFields hash. The total
      // is cached in super.hashCode and is recomputed only while it is 0.
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // type is always listed, even when empty, and goes through sanitize before joining.
    result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "QueryAction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: String = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): QueryAction = QueryAction(type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QueryAction> = object : ProtoAdapter<QueryAction>(
      FieldEncoding.LENGTH_DELIMITED,
      QueryAction::class,
      "type.googleapis.com/pellevo.QueryAction",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: QueryAction): Int {
        var size = value.unknownFields.size
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: QueryAction) {
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields come first here in
      // order to land after field 1 in the final bytes, which matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: QueryAction) {
        writer.writeBytes(value.unknownFields)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
      }

      public override fun decode(reader: ProtoReader): QueryAction {
        var type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QueryAction(
          type = type,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: QueryAction): QueryAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
