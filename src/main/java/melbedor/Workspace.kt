/*
 * Workspace is an immutable protobuf message with eight fields that the companion ADAPTER converts
 * to and from wire bytes. Any tags it does not recognise are kept as unknownFields, so they
 * survive a decode and re-encode. Fields 1 to 4 use proto3 implicit presence: an empty string or a
 * null timestamp is simply left out. Fields 5 to 8 are nullable and written whenever they are
 * non-null, so a stored false or empty string can be told apart from an absent value. equals,
 * hashCode and toString all use the same field set, and copy is how a changed instance is derived.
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
import java.time.Instant
import okio.ByteString

/**
 * With every constructor default in place, the instance encodes to zero bytes unless unknownFields
 * is non-empty.
 */
class Workspace(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "workspaceId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val workspace_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val name: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "createTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val create_time: Instant? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "lastUseTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val last_use_time: Instant? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4)
    val icon: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "customPersonality", schemaIndex = 5)
    val custom_personality: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isPublic", schemaIndex = 6)
    val is_public: Boolean? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isReadonly", schemaIndex = 7)
    val is_readonly: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Workspace, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // This always throws, and the hidden deprecation stops Kotlin callers from calling it at all;
    // use copy to change a field.
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // unknownFields must match too, so a message decoded with an extra tag is not equal to one
    // built with the same known fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Workspace) return false
        if (unknownFields != other.unknownFields) return false
        if (workspace_id != other.workspace_id) return false
        if (name != other.name) return false
        if (create_time != other.create_time) return false
        if (last_use_time != other.last_use_time) return false
        if (icon != other.icon) return false
        if (custom_personality != other.custom_personality) return false
        if (is_public != other.is_public) return false
        if (is_readonly != other.is_readonly) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that truly comes out as 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, counting null as 0, so the field order fixes the value.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + workspace_id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (last_use_time?.hashCode() ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (custom_personality?.hashCode() ?: 0)
            result = result * 37 + (is_public?.hashCode() ?: 0)
            result = result * 37 + (is_readonly?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // workspace_id and name are always listed, even when empty, while each nullable field appears
    // only when set; string values go through sanitize, and timestamps and booleans print with
    // their own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """workspace_id=${sanitize(workspace_id)}"""
        result += """name=${sanitize(name)}"""
        create_time?.let { result += """create_time=$it""" }
        last_use_time?.let { result += """last_use_time=$it""" }
        icon?.let { result += """icon=${sanitize(it)}""" }
        custom_personality?.let { result += """custom_personality=${sanitize(it)}""" }
        is_public?.let { result += """is_public=$it""" }
        is_readonly?.let { result += """is_readonly=$it""" }
        return result.joinToString(prefix = "Workspace{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so copy(name = "x") keeps all other fields and
    // the unknown bytes; pass ByteString.EMPTY to drop those bytes.
    fun copy(
        workspace_id: String = this.workspace_id,
        name: String = this.name,
        create_time: Instant? = this.create_time,
        last_use_time: Instant? = this.last_use_time,
        icon: String? = this.icon,
        custom_personality: String? = this.custom_personality,
        is_public: Boolean? = this.is_public,
        is_readonly: Boolean? = this.is_readonly,
        unknownFields: ByteString = this.unknownFields
    ): Workspace = Workspace(workspace_id, name, create_time, last_use_time, icon, custom_personality, is_public,
        is_readonly, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // This single adapter is passed to Message by every instance; its proto3 syntax is why the
        // implicit-presence fields are skipped at their defaults.
        @JvmField
        val ADAPTER: ProtoAdapter<Workspace> = object : ProtoAdapter<Workspace>(
            FieldEncoding.LENGTH_DELIMITED, 
            Workspace::class, 
            "type.googleapis.com/melbedor.Workspace", 
            Syntax.PROTO_3, 
            null, 
            "workspace.proto"
        ) {
            // This must apply exactly the same skip conditions as both encode methods. Example:
            // workspace_id = "ab" alone costs a key byte, a length byte and two data bytes, 4 in
            // all. is_public = false still adds 2, because fields 5 to 8 are skipped only when
            // null.
            override fun encodedSize(`value`: Workspace): Int {
                var size = value.unknownFields.size
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.create_time)
                if (value.last_use_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.last_use_time)
                // For a null value the adapter returns 0 itself, so no null check is needed for
                // fields 5 to 8.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.icon)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.custom_personality)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_public)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_readonly)
                return size
            }

            // Known fields go out in ascending tag order, and the preserved unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, `value`: Workspace) {
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.last_use_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.last_use_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.custom_personality)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_public)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_readonly)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these steps run in
            // the exact reverse of the forward encode to give the same byte order. Any field added
            // to one method must be mirrored here.
            override fun encode(writer: ReverseProtoWriter, `value`: Workspace) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_readonly)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_public)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.custom_personality)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
                if (value.last_use_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.last_use_time)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
            }

            // Each variable starts at its constructor default, so a field absent from the input
            // keeps that default. A tag seen twice keeps the last value read, because each branch
            // overwrites the variable.
            override fun decode(reader: ProtoReader): Workspace {
                var workspace_id: String = ""
                var name: String = ""
                var create_time: Instant? = null
                var last_use_time: Instant? = null
                var icon: String? = null
                var custom_personality: String? = null
                var is_public: Boolean? = null
                var is_readonly: Boolean? = null
                // forEachTag reads until the message ends and returns the bytes collected by
                // readUnknownField, which become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        4 -> last_use_time = ProtoAdapter.INSTANT.decode(reader)
                        5 -> icon = ProtoAdapter.STRING.decode(reader)
                        6 -> custom_personality = ProtoAdapter.STRING.decode(reader)
                        7 -> is_public = ProtoAdapter.BOOL.decode(reader)
                        8 -> is_readonly = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Workspace(
                    workspace_id = workspace_id,
                    name = name,
                    create_time = create_time,
                    last_use_time = last_use_time,
                    icon = icon,
                    custom_personality = custom_personality,
                    is_public = is_public,
                    is_readonly = is_readonly,
                    unknownFields = unknownFields
                )
            }

            // Only the two timestamps pass through the instant adapter's redact, and unknownFields
            // are dropped; the string and boolean fields come back unchanged.
            override fun redact(`value`: Workspace): Workspace = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                last_use_time = value.last_use_time?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
