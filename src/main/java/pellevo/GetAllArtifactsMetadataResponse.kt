/*
 * Wraps a list of GrokStudioArtifactMetadata entries as a proto3 message and supplies the adapter
 * that moves it to and from the wire. The constructor argument passes through immutableCopyOf
 * before it becomes the artifacts_metadata property, and that property is what equals, hashCode,
 * toString and the adapter all read. Decoding collects entries in arrival order, and encoding
 * writes them back in list order under tag 1, with each entry delegated to
 * GrokStudioArtifactMetadata.ADAPTER.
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

public class GetAllArtifactsMetadataResponse(
  artifacts_metadata: List<GrokStudioArtifactMetadata> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetAllArtifactsMetadataResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.GrokStudioArtifactMetadata#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "artifactsMetadata",
    schemaIndex = 0,
  )
  /**
   * An empty list is the default, and because a repeated field has no presence, an empty list and
   * a missing field decode to the same message.
   */
  public val artifacts_metadata: List<GrokStudioArtifactMetadata> =
      immutableCopyOf("artifacts_metadata", artifacts_metadata)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(artifacts_metadata: List<GrokStudioArtifactMetadata> = this.artifacts_metadata,
      unknownFields: ByteString = this.unknownFields): GetAllArtifactsMetadataResponse =
      GetAllArtifactsMetadataResponse(artifacts_metadata, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAllArtifactsMetadataResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (artifacts_metadata != other.artifacts_metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + artifacts_metadata.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out of the text, so an empty response prints as
    // GetAllArtifactsMetadataResponse{}.
    if (artifacts_metadata.isNotEmpty()) result +=
        """artifacts_metadata=$artifacts_metadata"""
    return result.joinToString(prefix = "GetAllArtifactsMetadataResponse{", separator = ", ", 
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetAllArtifactsMetadataResponse> = object :
        ProtoAdapter<GetAllArtifactsMetadataResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetAllArtifactsMetadataResponse::class, 
      "type.googleapis.com/pellevo.GetAllArtifactsMetadataResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Unlike the single string fields, this has no empty check: the repeated adapter adds one
      // tagged, length-prefixed record per element, so an empty list adds nothing. Two entries of
      // 10 encoded bytes each cost 2 × (1 key + 1 length + 10) = 24 bytes.
      public override fun encodedSize(`value`: GetAllArtifactsMetadataResponse): Int {
        var size = value.unknownFields.size
        size += GrokStudioArtifactMetadata.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.artifacts_metadata)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetAllArtifactsMetadataResponse):
          Unit {
        GrokStudioArtifactMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.artifacts_metadata)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields go in first because the reverse writer builds from the end, which leaves
      // them after the list entries, as the forward encode does.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetAllArtifactsMetadataResponse): Unit {
        writer.writeBytes(value.unknownFields)
        GrokStudioArtifactMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.artifacts_metadata)
      }

      public override fun decode(reader: ProtoReader): GetAllArtifactsMetadataResponse {
        // Each occurrence of tag 1 decodes one whole metadata message and appends it, so entries
        // spread through the input are gathered in order. Other tags go to readUnknownField.
        val artifacts_metadata = mutableListOf<GrokStudioArtifactMetadata>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> artifacts_metadata.add(GrokStudioArtifactMetadata.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAllArtifactsMetadataResponse(
          artifacts_metadata = artifacts_metadata,
          unknownFields = unknownFields
        )
      }

      // Besides dropping unknown fields, each list entry is redacted by
      // GrokStudioArtifactMetadata.ADAPTER, so that type's redaction rules apply inside the list.
      public override fun redact(`value`: GetAllArtifactsMetadataResponse):
          GetAllArtifactsMetadataResponse = value.copy(
        artifacts_metadata = value.artifacts_metadata.redactElements(GrokStudioArtifactMetadata.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
