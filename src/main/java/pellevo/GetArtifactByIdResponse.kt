/*
 * Models a proto3 response that carries a repeated list of GrokStudioVersionedArtifact messages
 * under tag 1, with any unrecognized wire bytes kept in unknownFields. The companion ADAPTER
 * sizes, writes, reads and redacts instances, and hands each list element to
 * GrokStudioVersionedArtifact.ADAPTER. Both writer paths produce the same layout: the artifacts
 * first, then the unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class GetArtifactByIdResponse(
  artifacts: List<GrokStudioVersionedArtifact> =
      emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactByIdResponse, Nothing>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.GrokStudioVersionedArtifact#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val artifacts: List<GrokStudioVersionedArtifact> = immutableCopyOf("artifacts", artifacts)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, and the ERROR deprecation level already stops Kotlin callers from compiling a
   * call, so new values are made with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(`artifacts`: List<GrokStudioVersionedArtifact> = this.artifacts, unknownFields: ByteString =
      this.unknownFields): GetArtifactByIdResponse = GetArtifactByIdResponse(artifacts,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetArtifactByIdResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (artifacts != other.artifacts) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose
    // computed hash is itself 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + artifacts.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default instance prints as GetArtifactByIdResponse{}.
    if (artifacts.isNotEmpty()) result += """artifacts=$artifacts"""
    return result.joinToString(prefix = "GetArtifactByIdResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetArtifactByIdResponse> = object :
        ProtoAdapter<GetArtifactByIdResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetArtifactByIdResponse::class, 
      "type.googleapis.com/pellevo.GetArtifactByIdResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetArtifactByIdResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter sizes every element with its tag and length prefix, and an empty
        // list adds nothing, so a default instance's size equals unknownFields.size.
        size += GrokStudioVersionedArtifact.ADAPTER.asRepeated().encodedSizeWithTag(1, value.artifacts)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetArtifactByIdResponse) {
        GrokStudioVersionedArtifact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.artifacts)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetArtifactByIdResponse) {
        // The reverse writer fills its buffer from the end, so unknownFields is written first here
        // to land after the artifacts, which matches the forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
        GrokStudioVersionedArtifact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.artifacts)
      }

      override fun decode(reader: ProtoReader): GetArtifactByIdResponse {
        val artifacts = mutableListOf<GrokStudioVersionedArtifact>()
        // Each tag-1 record appends one element, so three tag-1 records give a three-item list in
        // wire order; any other tag is kept as raw bytes and returned by forEachTag as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> artifacts.add(GrokStudioVersionedArtifact.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetArtifactByIdResponse(
          artifacts = artifacts,
          unknownFields = unknownFields
        )
      }

      // Each artifact is redacted by its own adapter, and the unknown bytes are dropped because
      // this schema cannot inspect what they hold.
      override fun redact(`value`: GetArtifactByIdResponse): GetArtifactByIdResponse = value.copy(
        artifacts = value.artifacts.redactElements(GrokStudioVersionedArtifact.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
