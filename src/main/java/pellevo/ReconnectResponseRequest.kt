/*
 * Holds one string id as an immutable protocol buffer message and converts it to and from bytes
 * through the ADAPTER in its companion. Encoding skips response_id whenever it equals the empty
 * default, so a default instance turns into nothing but its unknown fields. Decoding starts from
 * that default and keeps every tag other than 1 as unknown bytes so they are written back
 * unchanged. Equality covers the id and the unknown bytes, and the hash is computed once and
 * cached on the base class.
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

class ReconnectResponseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseId",
    schemaIndex = 0,
  )
  val response_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReconnectResponseRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; the ERROR deprecation level already stops calls from compiling, so copy is the
   * way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(response_id: String = this.response_id, unknownFields: ByteString =
      this.unknownFields): ReconnectResponseRequest = ReconnectResponseRequest(response_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReconnectResponseRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, with 0 meaning not yet computed, so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """response_id=${sanitize(response_id)}"""
    return result.joinToString(prefix = "ReconnectResponseRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReconnectResponseRequest> = object : ProtoAdapter<ReconnectResponseRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReconnectResponseRequest::class, 
      "type.googleapis.com/pellevo.ReconnectResponseRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: ReconnectResponseRequest): Int {
        var size = value.unknownFields.size
        // The tag, length prefix and bytes are counted only for a non-empty id, the same test
        // encode uses, so the predicted size matches what is written.
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReconnectResponseRequest) {
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so steps run in the opposite order to
      // the forward encoder and both produce tag 1 followed by the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: ReconnectResponseRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
      }

      override fun decode(reader: ProtoReader): ReconnectResponseRequest {
        var response_id: String = ""
        // forEachTag runs the block once per field read and returns the bytes gathered by
        // readUnknownField; if tag 1 appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReconnectResponseRequest(
          response_id = response_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, because the annotation does not mark response_id as
      // redacted.
      override fun redact(value: ReconnectResponseRequest): ReconnectResponseRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
