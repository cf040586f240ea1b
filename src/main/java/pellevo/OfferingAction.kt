/*
 * OfferingAction wraps one optional OfferingActionLink that sits in a oneof named kind, with a
 * companion ADAPTER that sizes, encodes, decodes and redacts it. Unlike the fields of Offering,
 * link has no OMIT_IDENTITY label, and the adapter hands it to the link adapter without a null
 * check in the size and both write orders.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class OfferingAction(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.OfferingActionLink#ADAPTER",
    oneofName = "kind",
    schemaIndex = 0,
  )
  public val link: OfferingActionLink? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OfferingAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(link: OfferingActionLink? = this.link, unknownFields: ByteString =
      this.unknownFields): OfferingAction = OfferingAction(link, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OfferingAction) return false
    // Equality also compares unknownFields, so preserved extra bytes make otherwise equal actions
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (link != other.link) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field with 0 meaning not yet computed; with
    // unknown-fields hash u and a null link the result is u*37 + 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (link?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null link yields the text OfferingAction{}.
    if (link != null) result += """link=$link"""
    return result.joinToString(prefix = "OfferingAction{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<OfferingAction> = object : ProtoAdapter<OfferingAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      OfferingAction::class, 
      "type.googleapis.com/pellevo.OfferingAction", 
      PROTO_3,
      null, 
      "shop.proto"
    ) {
      public override fun encodedSize(`value`: OfferingAction): Int {
        var size = value.unknownFields.size
        // link is passed as is, even when null, and both encode methods make the same call, which
        // keeps this size in step with the bytes written.
        size += OfferingActionLink.ADAPTER.encodedSizeWithTag(1, value.link)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OfferingAction) {
        OfferingActionLink.ADAPTER.encodeWithTag(writer, 1, value.link)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills output from the end, so unknown bytes go first here to land after
      // the link, matching the forward layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: OfferingAction) {
        writer.writeBytes(value.unknownFields)
        OfferingActionLink.ADAPTER.encodeWithTag(writer, 1, value.link)
      }

      public override fun decode(reader: ProtoReader): OfferingAction {
        var link: OfferingActionLink? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier link rather than merging with it.
            1 -> link = OfferingActionLink.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OfferingAction(
          link = link,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts the nested link, if present, through its own adapter.
      public override fun redact(`value`: OfferingAction): OfferingAction = value.copy(
        link = value.link?.let(OfferingActionLink.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
