/*
 * Holds a single locale string and converts it to and from protobuf bytes through the companion
 * ADAPTER. Under proto3 rules the empty string is the default, so encodedSize and both encode
 * methods skip the field when locale is empty, and decode returns an empty string when tag 1 is
 * absent; an unset locale and an empty one are therefore indistinguishable after a round trip.
 * Bytes of unrecognised tags are kept in unknownFields and written back after the known field.
 * hashCode is cached in the base Message after the first computation.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetModelsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetModelsRequest, Nothing>(ADAPTER, unknownFields) {
  @Suppress("DEPRECATION")
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, so changes are made with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(locale: String = this.locale, unknownFields: ByteString =
      this.unknownFields): GetModelsRequest = GetModelsRequest(locale, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetModelsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (locale != other.locale) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 means "not yet computed", so a message whose real hash is 0 recomputes it on each
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locale.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike a null or empty field elsewhere, the locale is always printed, so an empty one
    // appears as GetModelsRequest{locale=}.
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "GetModelsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetModelsRequest> = object :
        ProtoAdapter<GetModelsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetModelsRequest::class, 
      "type.googleapis.com/pellevo.GetModelsRequest", 
      PROTO_3, 
      null, 
      "models.proto"
    ) {
      public override fun encodedSize(`value`: GetModelsRequest): Int {
        var size = value.unknownFields.size
        // The empty string adds no bytes; "en" adds 1 tag byte + 1 length byte + 2 data bytes = 4.
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.locale)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetModelsRequest) {
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetModelsRequest) {
        writer.writeBytes(value.unknownFields)
        // Reverse order of the forward encode, because this writer builds output from the end
        // backwards.
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.locale)
      }

      public override fun decode(reader: ProtoReader): GetModelsRequest {
        // Starts at the proto3 default, so a message without tag 1 decodes to an empty locale; a
        // repeated tag 1 keeps the last value read.
        var locale: String = ""
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
            1 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetModelsRequest(
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // The locale is kept as it is; only the retained unknown bytes are cleared.
      public override fun redact(`value`: GetModelsRequest): GetModelsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
