/*
 * Holds a request to change a workspace and converts it to and from the protobuf wire format.
 * Every value is fixed in the constructor, so a change goes through copy, which builds a new
 * instance. The companion ADAPTER does all sizing, encoding and decoding, and is handed to the
 * Message base class. Only workspace_id is non-null, and an empty workspace_id is treated as
 * unset. The other four fields use null for absent, so a decoded request can tell a field that was
 * never sent from one sent as an empty string or false. Tags the decoder does not recognize are
 * kept in unknownFields and written back out on encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * workspace_id is labelled OMIT_IDENTITY, which matches the adapter: it skips the field when it is
 * empty, so an empty ID and a missing one decode to the same value.
 */
public class UpdateWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 0,
  )
  @JvmField
  public val workspace_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  @JvmField
  public val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @JvmField
  public val icon: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "customPersonality",
    schemaIndex = 3,
  )
  @JvmField
  public val custom_personality: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isPublic",
    schemaIndex = 4,
  )
  @JvmField
  public val is_public: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers, who change values through copy
   * or the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the declared fields, so two requests with equal values but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateWorkspaceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (custom_personality != other.custom_personality) return false
    if (is_public != other.is_public) return false
    return true
  }

  /**
   * Caches the hash in the base class's hashCode slot, where 0 means not yet computed; a hash that
   * really comes out as 0 is recomputed on every call. Null fields hash as 0 through Kotlin's
   * nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + custom_personality.hashCode()
      result = result * 37 + is_public.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * workspace_id is always printed, but the nullable fields appear only when non-null, so an unset
   * name and an empty name print differently.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (icon != null) result += """icon=${sanitize(icon)}"""
    if (custom_personality != null) result += """custom_personality=${sanitize(custom_personality)}"""
    if (is_public != null) result += """is_public=$is_public"""
    return result.joinToString(prefix = "UpdateWorkspaceRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields, so the preserved
   * unknown bytes carry over unless they are replaced on purpose.
   */
  public fun copy(
    workspace_id: String = this.workspace_id,
    name: String? = this.name,
    icon: String? = this.icon,
    custom_personality: String? = this.custom_personality,
    is_public: Boolean? = this.is_public,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateWorkspaceRequest = UpdateWorkspaceRequest(workspace_id, name, icon, custom_personality,
      is_public, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateWorkspaceRequest> = object : ProtoAdapter<UpdateWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateWorkspaceRequest::class, 
      "type.googleapis.com/melbedor.UpdateWorkspaceRequest", 
      PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      // Must agree byte for byte with both encode overloads, because this size is used when the
      // message is written length-prefixed. A null field adds nothing, and workspace_id is skipped
      // when empty, just as in encode.
      override fun encodedSize(`value`: UpdateWorkspaceRequest): Int {
        var size = value.unknownFields.size
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.custom_personality)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_public)
        return size
      }

      // Writes the tags in ascending order and appends the preserved unknown bytes last. Example:
      // an empty workspace_id with is_public set to false writes only tag 5, because false is not
      // null.
      override fun encode(writer: ProtoWriter, `value`: UpdateWorkspaceRequest) {
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.custom_personality)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_public)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdateWorkspaceRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_public)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.custom_personality)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
      }

      // Starts from the constructor's defaults, and each matching tag overwrites its variable, so
      // if a tag repeats, the last value wins. forEachTag returns the bytes that readUnknownField
      // collected for unmatched tags.
      override fun decode(reader: ProtoReader): UpdateWorkspaceRequest {
        var workspace_id: String = ""
        var name: String? = null
        var icon: String? = null
        var custom_personality: String? = null
        var is_public: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> icon = ProtoAdapter.STRING.decode(reader)
            4 -> custom_personality = ProtoAdapter.STRING.decode(reader)
            5 -> is_public = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateWorkspaceRequest(
          workspace_id = workspace_id,
          name = name,
          icon = icon,
          custom_personality = custom_personality,
          is_public = is_public,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only drops the unknown bytes.
      override fun redact(`value`: UpdateWorkspaceRequest): UpdateWorkspaceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
