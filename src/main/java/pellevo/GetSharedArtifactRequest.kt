/*
 * Models a proto3 request that carries one string identifier for a shared artifact. The empty
 * string is the default and is never written to the wire, so an empty id and an absent id decode
 * to the same message. The companion ADAPTER handles size, forward and reverse encoding, decoding
 * and redaction, and keeps unrecognised tags in unknownFields for re-encoding.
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

/**
 * shared_artifact_id is non-null and defaults to the empty string, which also counts as its
 * omitted value on the wire.
 */
public class GetSharedArtifactRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sharedArtifactId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val shared_artifact_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSharedArtifactRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin; build changed values with copy
   * instead.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Omitted arguments keep the current values, including the unknown bytes.
   */
  public fun copy(shared_artifact_id: String = this.shared_artifact_id, unknownFields: ByteString
      = this.unknownFields): GetSharedArtifactRequest = GetSharedArtifactRequest(shared_artifact_id,
      unknownFields)

  /**
   * Identity short-circuits first, and unknown bytes must match as well as the id.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSharedArtifactRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shared_artifact_id != other.shared_artifact_id) return false
    return true
  }

  /**
   * The hash is cached once computed, and a stored 0 means not computed yet. The result combines
   * the unknown bytes' hash, multiplied by 37, with the string hash of the id.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shared_artifact_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The id is always printed, even when empty, and is passed through sanitize before it is added.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shared_artifact_id=${sanitize(shared_artifact_id)}"""
    return result.joinToString(prefix = "GetSharedArtifactRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetSharedArtifactRequest> = object :
        ProtoAdapter<GetSharedArtifactRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSharedArtifactRequest::class, 
      "type.googleapis.com/pellevo.GetSharedArtifactRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // An empty id contributes nothing, so a message with an empty id and no unknown bytes has
      // size 0.
      public override fun encodedSize(`value`: GetSharedArtifactRequest): Int {
        var size = value.unknownFields.size
        size += if (value.shared_artifact_id != "")
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.shared_artifact_id) else 0
        return size
      }

      // Skipping the empty id here must match the same test in encodedSize and the reverse encode.
      public override fun encode(writer: ProtoWriter, `value`: GetSharedArtifactRequest): Unit {
        if (value.shared_artifact_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shared_artifact_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetSharedArtifactRequest):
          Unit {
        // Unknown bytes are written first because the reverse writer fills back to front, so they
        // end up after the id.
        writer.writeBytes(value.unknownFields)
        if (value.shared_artifact_id != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shared_artifact_id)
      }

      // The id starts as the empty string, so a message without tag 1 decodes to the default. If
      // tag 1 repeats, the last value read is kept.
      public override fun decode(reader: ProtoReader): GetSharedArtifactRequest {
        var shared_artifact_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shared_artifact_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSharedArtifactRequest(
          shared_artifact_id = shared_artifact_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the id is kept as it is.
      public override fun redact(`value`: GetSharedArtifactRequest): GetSharedArtifactRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
