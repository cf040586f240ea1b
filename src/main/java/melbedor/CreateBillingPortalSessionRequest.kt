/*
 * Holds the three optional inputs of a billing portal session request (a configuration string,
 * nested flow data and a return URL) as an immutable proto3 message, paired with the adapter that
 * converts it to and from bytes. Instances are built directly or through copy, and the companion
 * ADAPTER is handed to the Message base, so sizing, encoding, decoding and redaction all run
 * through it. Tags the decoder does not know are kept as raw unknownFields bytes and written back
 * after the known fields, so a decode-then-encode round trip keeps them.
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

public class CreateBillingPortalSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val configuration: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "melbedor.PortalSessionFlowData#ADAPTER",
    jsonName = "flowData",
    schemaIndex = 1,
  )
  public val flow_data: PortalSessionFlowData? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "returnUrl",
    schemaIndex = 2,
  )
  public val return_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateBillingPortalSessionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are disabled here: the function is hidden from Kotlin callers, and any call throws
   * AssertionError.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateBillingPortalSessionRequest) return false
    // Retained unknown bytes take part in equality, so two requests with the same three fields but
    // different unknown bytes are not equal.
    return unknownFields == other.unknownFields
        && configuration == other.configuration
        && flow_data == other.flow_data
        && return_url == other.return_url
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0 through Kotlin's nullable hashCode, and each step multiplies
      // the running value by 37 before adding the next field.
      result = result * 37 + configuration.hashCode()
      result = result * 37 + flow_data.hashCode()
      result = result * 37 + return_url.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text, so a request with only return_url set prints just that
    // one entry inside the braces; string values pass through sanitize first.
    if (configuration != null) result += """configuration=${sanitize(configuration)}"""
    if (flow_data != null) result += """flow_data=$flow_data"""
    if (return_url != null) result += """return_url=${sanitize(return_url)}"""
    return result.joinToString(", ", "CreateBillingPortalSessionRequest{", "}")
  }

  public fun copy(
    configuration: String? = this.configuration,
    flow_data: PortalSessionFlowData? = this.flow_data,
    return_url: String? = this.return_url,
    unknownFields: ByteString = this.unknownFields,
  ): CreateBillingPortalSessionRequest = CreateBillingPortalSessionRequest(configuration, flow_data,
      return_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateBillingPortalSessionRequest> = object :
        ProtoAdapter<CreateBillingPortalSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateBillingPortalSessionRequest::class,
      "type.googleapis.com/melbedor.CreateBillingPortalSessionRequest", 
      PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      public override fun encodedSize(`value`: CreateBillingPortalSessionRequest): Int  {
        var size = value.unknownFields.size
        // The size is the retained unknown bytes plus each tagged field, and it has to match
        // exactly what encode writes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.configuration)
        size += PortalSessionFlowData.ADAPTER.encodedSizeWithTag(2, value.flow_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.return_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateBillingPortalSessionRequest):
          Unit  {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.configuration)
        PortalSessionFlowData.ADAPTER.encodeWithTag(writer, 2, value.flow_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.return_url)
        // Unknown bytes go last, after the known fields in ascending tag order.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: CreateBillingPortalSessionRequest): Unit  {
        // ReverseProtoWriter builds its output from the end backward, so writing the unknown bytes
        // first and then tags 3, 2 and 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.return_url)
        PortalSessionFlowData.ADAPTER.encodeWithTag(writer, 2, value.flow_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.configuration)
      }

      public override fun decode(reader: ProtoReader): CreateBillingPortalSessionRequest  {
        var configuration: String? = null
        var flow_data: PortalSessionFlowData? = null
        var return_url: String? = null
        // forEachTag reads fields until the message ends and returns the bytes of every tag passed
        // to readUnknownField; if a known tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> configuration = ProtoAdapter.STRING.decode(reader)
            2 -> flow_data = PortalSessionFlowData.ADAPTER.decode(reader)
            3 -> return_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateBillingPortalSessionRequest(
          configuration = configuration,
          flow_data = flow_data,
          return_url = return_url,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into flow_data through its own adapter and drops unknown fields, but
      // copies configuration and return_url unchanged.
      public override fun redact(`value`: CreateBillingPortalSessionRequest):
          CreateBillingPortalSessionRequest = value.copy(
        flow_data = value.flow_data?.let(PortalSessionFlowData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
