/*
 * Models a proto3 request that carries one string, artifact_version_id, at tag 1, with
 * unknownFields preserving unrecognized wire data. The companion ADAPTER sizes, writes, reads and
 * redacts instances. Because the field omits its identity value, an empty string and an absent
 * field look the same on the wire.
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

class GetArtifactContentRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "artifactVersionId",
    schemaIndex = 0,
  )
  val artifact_version_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactContentRequest, Nothing>(ADAPTER,
    unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; build instances with the constructor or with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(artifact_version_id: String = this.artifact_version_id, unknownFields: ByteString =
      this.unknownFields): GetArtifactContentRequest = GetArtifactContentRequest(artifact_version_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetArtifactContentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (artifact_version_id != other.artifact_version_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The String hash is mixed in with factor 37 after the unknownFields hash, and the result is
      // cached in super.hashCode, where 0 means not yet computed.
      result = result * 37 + artifact_version_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the size and encode paths, this prints the field even when it is empty, giving
    // artifact_version_id= with nothing after it.
    result += """artifact_version_id=${sanitize(artifact_version_id)}"""
    return result.joinToString(prefix = "GetArtifactContentRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetArtifactContentRequest> = object :
        ProtoAdapter<GetArtifactContentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetArtifactContentRequest::class, 
      "type.googleapis.com/pellevo.GetArtifactContentRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetArtifactContentRequest): Int {
        var size = value.unknownFields.size
        // The empty string is the proto3 default, so it is skipped: a default request encodes to
        // just its unknownFields, which is 0 bytes when those are empty.
        if (value.artifact_version_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.artifact_version_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetArtifactContentRequest) {
        if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.artifact_version_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetArtifactContentRequest) {
        writer.writeBytes(value.unknownFields)
        // This runs after unknownFields because the reverse writer prepends, which leaves the id
        // before the unknown bytes, as in the forward encode.
        if (value.artifact_version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.artifact_version_id)
      }

      override fun decode(reader: ProtoReader): GetArtifactContentRequest {
        // The id starts at the default, so a message with no tag 1 decodes to an empty id; if tag
        // 1 appears twice, the later value overwrites the earlier one.
        var artifact_version_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> artifact_version_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetArtifactContentRequest(
          artifact_version_id = artifact_version_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the id is kept because its field carries no redaction
      // marker.
      override fun redact(`value`: GetArtifactContentRequest): GetArtifactContentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
