/*
 * Models a request message carrying a workspace name plus an optional icon and optional custom
 * personality text, and converts it to and from the protobuf binary format through the Wire
 * library. The companion ADAPTER does all wire work: encodedSize and the two encode methods write
 * the same bytes, and decode rebuilds an instance from a ProtoReader. The Message base class holds
 * the unknownFields bytes and a cached hash that hashCode fills in lazily. Instances are
 * immutable, so copy is the way to derive a changed request.
 */
package melbedor

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

/**
 * name is a plain proto3 string that is left off the wire when empty (OMIT_IDENTITY). icon and
 * custom_personality are nullable, so a field that was never set (null) stays distinct from one
 * set to an empty string. unknownFields keeps the raw bytes of tags this class does not recognise,
 * so they survive a decode-then-encode round trip.
 */
class CreateWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val icon: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "customPersonality",
    schemaIndex = 2,
  )
  val custom_personality: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers and always throws AssertionError, because no builder exists for
   * this message; use copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    name: String = this.name,
    icon: String? = this.icon,
    custom_personality: String? = this.custom_personality,
    unknownFields: ByteString = this.unknownFields,
  ): CreateWorkspaceRequest = CreateWorkspaceRequest(name, icon, custom_personality, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateWorkspaceRequest) return false
    // unknownFields takes part in equality, so two requests with the same three fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (custom_personality != other.custom_personality) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed; a hash that
   * really comes out as 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      // Kotlin's hashCode on a null String? returns 0, so a null icon adds nothing beyond the
      // multiply by 37.
      result = result * 37 + icon.hashCode()
      result = result * 37 + custom_personality.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    // name is always printed, even when empty, while the nullable fields appear only when set.
    if (icon != null) result += """icon=${sanitize(icon)}"""
    if (custom_personality != null) result +=
        """custom_personality=${sanitize(custom_personality)}"""
    return result.joinToString(prefix = "CreateWorkspaceRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateWorkspaceRequest> = object :
        ProtoAdapter<CreateWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateWorkspaceRequest::class, 
      "type.googleapis.com/melbedor.CreateWorkspaceRequest", 
      Syntax.PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      // This must count exactly the bytes that encode writes, because the writer relies on it for
      // length prefixes.
      override fun encodedSize(value: CreateWorkspaceRequest): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // A null icon or custom_personality contributes 0 bytes here and writes nothing in encode,
        // so unset optionals never reach the wire.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.custom_personality)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateWorkspaceRequest) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.custom_personality)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so fields are written in reverse to
      // produce the same byte order as the forward encode: 1, 2, 3, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: CreateWorkspaceRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.custom_personality)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): CreateWorkspaceRequest {
        var name: String = ""
        var icon: String? = null
        var custom_personality: String? = null
        // If a tag repeats, the later value overwrites the earlier one. A missing tag leaves its
        // default, so an absent name decodes as "" and an absent icon as null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> custom_personality = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateWorkspaceRequest(
          name = name,
          icon = icon,
          custom_personality = custom_personality,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the preserved unknown bytes, because no field here is marked as
      // redacted.
      override fun redact(value: CreateWorkspaceRequest): CreateWorkspaceRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
