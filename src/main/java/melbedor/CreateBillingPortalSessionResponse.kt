/*
 * Carries the URL returned for a billing portal session as a one-field proto3 message, along with
 * the adapter that sizes, encodes, decodes and redacts it. url is never null and defaults to the
 * empty string. The adapter treats that empty string as the field being absent: it leaves it out
 * of the bytes, and it restores it when tag 1 is missing on decode. Unknown tags survive a round
 * trip as raw bytes.
 */
package melbedor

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

public class CreateBillingPortalSessionResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateBillingPortalSessionResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateBillingPortalSessionResponse) return false
    // Equality covers the retained unknown bytes as well as url.
    return unknownFields == other.unknownFields
        && url == other.url
  }

  public override fun hashCode(): Int {
    // Cached in the inherited field, where 0 means not computed, so a genuine 0 hash is recomputed
    // each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the wire form, the text always shows url, even when it is empty.
    result += """url=${sanitize(url)}"""
    return result.joinToString(", ", "CreateBillingPortalSessionResponse{", "}")
  }

  public fun copy(url: String = this.url, unknownFields: ByteString = this.unknownFields):
      CreateBillingPortalSessionResponse = CreateBillingPortalSessionResponse(url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateBillingPortalSessionResponse> = object :
        ProtoAdapter<CreateBillingPortalSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateBillingPortalSessionResponse::class,
      "type.googleapis.com/melbedor.CreateBillingPortalSessionResponse", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: CreateBillingPortalSessionResponse): Int  {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY an empty url adds nothing, so with no unknown fields the size is 0.
        // A url of "abc" costs 5 bytes: one key byte for tag 1, one length byte and three
        // characters.
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateBillingPortalSessionResponse):
          Unit  {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: CreateBillingPortalSessionResponse): Unit  {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so the unknown bytes come first here in order to
        // land after the url in the output.
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      public override fun decode(reader: ProtoReader): CreateBillingPortalSessionResponse  {
        // Starting at the empty string means a message with no tag 1 decodes to url "", which
        // matches what encode dropped.
        var url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateBillingPortalSessionResponse(
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; url is kept as it is.
      public override fun redact(`value`: CreateBillingPortalSessionResponse):
          CreateBillingPortalSessionResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
