/*
 * Models a proto3 response with two strings: full_artifact at tag 1, which omits its empty
 * default, and artifact_diff at tag 2, which is nullable and so tracks presence. The companion
 * ADAPTER turns instances into bytes and back, keeping unrecognized tags in unknownFields so they
 * are written again after the known fields. An empty full_artifact and an absent one decode alike,
 * but artifact_diff stays null only when tag 2 never appears.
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

class GetArtifactContentResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fullArtifact",
    schemaIndex = 0,
  )
  val full_artifact: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "artifactDiff",
    schemaIndex = 1,
  )
  val artifact_diff: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetArtifactContentResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    full_artifact: String = this.full_artifact,
    artifact_diff: String? = this.artifact_diff,
    unknownFields: ByteString = this.unknownFields
  ): GetArtifactContentResponse = GetArtifactContentResponse(full_artifact, artifact_diff,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetArtifactContentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (full_artifact != other.full_artifact) return false
    if (artifact_diff != other.artifact_diff) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + full_artifact.hashCode()
      // artifact_diff may be null, and Kotlin's nullable hashCode gives 0 in that case, so a null
      // diff contributes result * 37 + 0.
      result = result * 37 + artifact_diff.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """full_artifact=${sanitize(full_artifact)}"""
    // A null diff is left out of the text while full_artifact is always shown, so
    // GetArtifactContentResponse("x") prints as GetArtifactContentResponse{full_artifact=x}.
    if (artifact_diff != null) result += """artifact_diff=${sanitize(artifact_diff)}"""
    return result.joinToString(prefix = "GetArtifactContentResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetArtifactContentResponse> = object :
        ProtoAdapter<GetArtifactContentResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetArtifactContentResponse::class, 
      "type.googleapis.com/pellevo.GetArtifactContentResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: GetArtifactContentResponse): Int {
        var size = value.unknownFields.size
        if (value.full_artifact != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.full_artifact)
        // Unlike tag 1, there is no identity check here: the diff goes to the adapter whether it
        // is null or not, so a non-null empty diff is still counted and keeps its presence on the
        // wire.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.artifact_diff)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetArtifactContentResponse) {
        if (value.full_artifact != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_artifact)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.artifact_diff)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetArtifactContentResponse) {
        writer.writeBytes(value.unknownFields)
        // This is the reverse of the forward encode: unknown bytes, then tag 2, then tag 1, so the
        // finished buffer reads tag 1, tag 2, unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.artifact_diff)
        if (value.full_artifact != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_artifact)
      }

      override fun decode(reader: ProtoReader): GetArtifactContentResponse {
        var full_artifact: String = ""
        // The diff stays null until a tag-2 record is read, which lets a decoded message tell a
        // missing diff from an empty one.
        var artifact_diff: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> full_artifact = ProtoAdapter.STRING.decode(reader)
            2 -> artifact_diff = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetArtifactContentResponse(
          full_artifact = full_artifact,
          artifact_diff = artifact_diff,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so both strings survive redaction unchanged and only the
      // unknown bytes are dropped.
      override fun redact(`value`: GetArtifactContentResponse): GetArtifactContentResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
