/*
 * Holds one string identifier under tag 1 as a proto3 message and moves it between Kotlin objects
 * and protobuf bytes. Reading goes through ADAPTER.decode, which builds an immutable instance.
 * Writing goes through encode and encodedSize, which skip the field when it is empty and append
 * the retained unknown bytes. Because unknown tags are kept and rewritten, relaying this message
 * keeps fields this class does not declare.
 */
package melbedor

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

public class GetWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 0,
  )
  public val workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws and is hidden from Kotlin callers; use copy to derive modified instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance, and any omitted argument keeps its current value, including
   * unknownFields.
   */
  public fun copy(workspace_id: String = this.workspace_id, unknownFields: ByteString = this.unknownFields): GetWorkspaceRequest = GetWorkspaceRequest(workspace_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkspaceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  /**
   * The result is the hash of unknownFields times 37 plus the hash of workspace_id. It is stored
   * so later calls skip the work, unless the stored value is 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + workspace_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    return result.joinToString(prefix = "GetWorkspaceRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkspaceRequest> = object :
        ProtoAdapter<GetWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkspaceRequest::class, 
      "type.googleapis.com/melbedor.GetWorkspaceRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      public override fun encodedSize(`value`: GetWorkspaceRequest): Int {
        var size = value.unknownFields.size
        // The field costs a key byte of 10 (field 1, length-delimited), a varint length and the
        // UTF-8 bytes, so "ws-1" costs 1 + 1 + 4 = 6 bytes.
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.workspace_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetWorkspaceRequest): Unit {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetWorkspaceRequest): Unit {
        // The order is mirrored for the back-to-front writer so the output bytes match the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
      }

      public override fun decode(reader: ProtoReader): GetWorkspaceRequest {
        // The variable starts at the proto3 default, so a message without tag 1 decodes to an
        // empty workspace_id.
        var workspace_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWorkspaceRequest(
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: GetWorkspaceRequest): GetWorkspaceRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
