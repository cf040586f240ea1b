/*
 * Wraps a list of MemoryReference messages as an immutable proto3 message, with each element
 * encoded and decoded through MemoryReference.ADAPTER. On the wire every element is its own tag 1
 * record, so an empty list writes nothing and decoding rebuilds the list in input order.
 * Unrecognized tags are kept in unknownFields and written after the records.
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

public class MemoryReferences(
  references: List<MemoryReference> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemoryReferences, Nothing>(ADAPTER, unknownFields) {
  /**
   * The field keeps the result of immutableCopyOf rather than the constructor argument, and copy,
   * decode and redact all build new instances through this constructor.
   */
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MemoryReference#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val references: List<MemoryReference> = immutableCopyOf("references", references)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(references: List<MemoryReference> = this.references, unknownFields: ByteString =
      this.unknownFields): MemoryReferences = MemoryReferences(references, unknownFields)

  /**
   * List equality compares element by element in order, so the same references in another order
   * are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryReferences) return false
    if (unknownFields != other.unknownFields) return false
    if (references != other.references) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + references.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list leaves the output as MemoryReferences{}; otherwise each element prints through
   * its own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (references.isNotEmpty()) result += """references=$references"""
    return result.joinToString(prefix = "MemoryReferences{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MemoryReferences> = object :
        ProtoAdapter<MemoryReferences>(
      FieldEncoding.LENGTH_DELIMITED, 
      MemoryReferences::class, 
      "type.googleapis.com/pellevo.MemoryReferences", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Example: one reference whose conversation_id is "ab" and summary empty is 4 bytes inside,
      // so its tag 1 record adds 1 key byte + 1 length byte + 4 = 6.
      public override fun encodedSize(`value`: MemoryReferences): Int {
        var size = value.unknownFields.size
        size += MemoryReference.ADAPTER.asRepeated().encodedSizeWithTag(1, value.references)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MemoryReferences): Unit {
        MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.references)
        writer.writeBytes(value.unknownFields)
      }

      // Prepending writer, so unknown bytes are written first to end up last.
      public override fun encode(writer: ReverseProtoWriter, `value`: MemoryReferences): Unit {
        writer.writeBytes(value.unknownFields)
        MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.references)
      }

      // Each tag 1 record decodes as one full MemoryReference and is appended, so duplicates stay
      // as separate elements.
      public override fun decode(reader: ProtoReader): MemoryReferences {
        val references = mutableListOf<MemoryReference>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> references.add(MemoryReference.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MemoryReferences(
          references = references,
          unknownFields = unknownFields
        )
      }

      // Redacts every element through MemoryReference.ADAPTER, which drops each element's unknown
      // bytes, and then drops this message's own.
      public override fun redact(`value`: MemoryReferences): MemoryReferences = value.copy(
        references = value.references.redactElements(MemoryReference.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
