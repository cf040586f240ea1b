/*
 * Carries at most one of two payloads, an AddResponseResponse under tag 1 or a
 * GenerateTitleResponse under tag 2, as an immutable protocol buffer message. The init check
 * enforces that rule for every construction path, including copy and decode. The companion ADAPTER
 * measures, writes and reads the message by handing each payload to that type's own ADAPTER, and
 * it keeps unrecognised tags as unknown bytes. Redaction walks into whichever payload is set.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class ReconnectResponseResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.AddResponseResponse#ADAPTER",
    oneofName = "opt",
    schemaIndex = 0,
  )
  val response: AddResponseResponse? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.GenerateTitleResponse#ADAPTER",
    oneofName = "opt",
    schemaIndex = 1,
  )
  val title: GenerateTitleResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReconnectResponseResponse, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the arguments that are not null; with both set it throws
    // IllegalArgumentException, so calling copy(title = t) on an instance that already holds
    // response must also pass response = null.
    require(countNonNull(response, title) <= 1) {
        "At most one of response, title may be non-null" }
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    response: AddResponseResponse? = this.response,
    title: GenerateTitleResponse? = this.title,
    unknownFields: ByteString = this.unknownFields,
  ): ReconnectResponseResponse = ReconnectResponseResponse(response, title, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReconnectResponseResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    if (title != other.title) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An absent payload contributes 0, so with only title set the result is (unknownFields hash
      // * 37 + 0) * 37 + the title's hash.
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the set payload is printed, using that message's own toString; with neither set the
    // output is ReconnectResponseResponse{}.
    if (response != null) result += """response=$response"""
    if (title != null) result += """title=$title"""
    return result.joinToString(prefix = "ReconnectResponseResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReconnectResponseResponse> = object :
        ProtoAdapter<ReconnectResponseResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReconnectResponseResponse::class, 
      "type.googleapis.com/pellevo.ReconnectResponseResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: ReconnectResponseResponse): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag yields 0 for a null value, so only the payload that is set adds its
        // tag, length prefix and body.
        size += AddResponseResponse.ADAPTER.encodedSizeWithTag(1, value.response)
        size += GenerateTitleResponse.ADAPTER.encodedSizeWithTag(2, value.title)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReconnectResponseResponse) {
        // A null payload writes nothing, so at most one of these two calls emits bytes.
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 2, value.title)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ReconnectResponseResponse) {
        // Reverse order of the forward encoder, because ReverseProtoWriter prepends; the final
        // bytes still list tag 1, then tag 2, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 2, value.title)
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
      }

      override fun decode(reader: ProtoReader): ReconnectResponseResponse {
        var response: AddResponseResponse? = null
        var title: GenerateTitleResponse? = null
        // Each tag overwrites its own variable, so a repeated tag keeps only the last payload;
        // input that carries both tag 1 and tag 2 leaves both set, and the constructor's check
        // then throws instead of returning a message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response = AddResponseResponse.ADAPTER.decode(reader)
            2 -> title = GenerateTitleResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReconnectResponseResponse(
          response = response,
          title = title,
          unknownFields = unknownFields
        )
      }

      // Each set payload is passed through its own adapter's redact, so redaction reaches nested
      // messages, and the unknown bytes are dropped.
      override fun redact(value: ReconnectResponseResponse): ReconnectResponseResponse = value.copy(
        response = value.response?.let(AddResponseResponse.ADAPTER::redact),
        title = value.title?.let(GenerateTitleResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
