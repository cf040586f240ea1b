/*
 * Holds one memory entry, an id, text content, a companion id and three optional timestamps, as an
 * immutable proto3 message, with the companion ADAPTER converting it to and from protobuf bytes.
 * The scalars follow proto3 identity rules: 0 and empty strings are never written and decode as
 * unset, while the timestamps are nullable and written only when present. Decoding gathers each
 * tag into locals and builds one instance; unknown tags are kept as raw bytes that equals,
 * hashCode and both encoders carry along. Redaction clears those bytes and runs each timestamp
 * through the Instant adapter's own redaction.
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
import java.time.Instant
import okio.ByteString

/**
 * Timestamps default to null rather than an epoch value, so an unset time stays distinct from a
 * real one; id, content and companion_id cannot be told from their defaults after a round trip,
 * since defaults are never written.
 */
class UserMemoryV2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter\u0023INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter\u0023STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val content: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter\u0023STRING",
        jsonName = "companionId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val companion_id: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter\u0023INSTANT",
        jsonName = "createdAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val created_at: Instant? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter\u0023INSTANT",
        jsonName = "updatedAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val updated_at: Instant? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter\u0023INSTANT",
        jsonName = "expiresAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val expires_at: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserMemoryV2, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Hidden from Kotlin and always throws; derive changed instances with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every argument left out keeps the current value, including unknownFields; redact relies on
    // this to replace only the timestamps and unknown bytes.
    fun copy(
        id: Long = this.id,
        content: String = this.content,
        companion_id: String = this.companion_id,
        created_at: Instant? = this.created_at,
        updated_at: Instant? = this.updated_at,
        expires_at: Instant? = this.expires_at,
        unknownFields: ByteString = this.unknownFields,
    ): UserMemoryV2 = UserMemoryV2(id, content, companion_id, created_at, updated_at, expires_at, unknownFields)

    // Unknown bytes are compared first and count toward equality; each timestamp is compared with
    // Instant equality, and two nulls match.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserMemoryV2) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (content != other.content) return false
        if (companion_id != other.companion_id) return false
        if (created_at != other.created_at) return false
        if (updated_at != other.updated_at) return false
        if (expires_at != other.expires_at) return false
        return true
    }

    // Cached in the base class field, with 0 meaning not yet computed. Each step multiplies by 37
    // before adding the next field; a null timestamp adds 0, and Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + companion_id.hashCode()
            result = result * 37 + (created_at?.hashCode() ?: 0)
            result = result * 37 + (updated_at?.hashCode() ?: 0)
            result = result * 37 + (expires_at?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Null timestamps are left out, while the three scalars always print; only the two strings
    // pass through sanitize.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """content=${sanitize(content)}"""
        result += """companion_id=${sanitize(companion_id)}"""
        if (created_at != null) result += """created_at=$created_at"""
        if (updated_at != null) result += """updated_at=$updated_at"""
        if (expires_at != null) result += """expires_at=$expires_at"""
        return result.joinToString(prefix = "UserMemoryV2{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserMemoryV2> = run {
            val adapter = object : ProtoAdapter<UserMemoryV2>(
                FieldEncoding.LENGTH_DELIMITED,
                UserMemoryV2::class,
                "type.googleapis.com/pellevo.UserMemoryV2",
                Syntax.PROTO_3,
                null,
                "chat.proto"
            ) {
                // Must match what encode writes. For id 300: one key byte (tag 1, varint) plus two
                // varint bytes gives 3; a negative id takes ten varint bytes plus the key, because
                // int64 values are sign-extended.
                override fun encodedSize(`value`: UserMemoryV2): Int {
                    var size = value.unknownFields.size
                    if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                    if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                    if (value.companion_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.companion_id)
                    // Each present timestamp adds its key, a length prefix and the Instant
                    // adapter's own encoding.
                    if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.created_at)
                    if (value.updated_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.updated_at)
                    if (value.expires_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.expires_at)
                    return size
                }

                // Tags go out in ascending order with unknown bytes last, matching encodedSize
                // field for field.
                override fun encode(writer: ProtoWriter, `value`: UserMemoryV2) {
                    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                    if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                    if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.companion_id)
                    if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.created_at)
                    if (value.updated_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.updated_at)
                    if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.expires_at)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer prepends, so writing unknown bytes first and then tags from 6
                // down to 1 yields the same byte sequence as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: UserMemoryV2) {
                    writer.writeBytes(value.unknownFields)
                    if (value.expires_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.expires_at)
                    if (value.updated_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.updated_at)
                    if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.created_at)
                    if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.companion_id)
                    if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                }

                // Locals start at the proto3 defaults, so a missing tag yields 0, an empty string
                // or null; a tag seen twice keeps its last value.
                override fun decode(reader: ProtoReader): UserMemoryV2 {
                    var id: Long = 0L
                    var content: String = ""
                    var companion_id: String = ""
                    var created_at: Instant? = null
                    var updated_at: Instant? = null
                    var expires_at: Instant? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> id = ProtoAdapter.INT64.decode(reader)
                            2 -> content = ProtoAdapter.STRING.decode(reader)
                            3 -> companion_id = ProtoAdapter.STRING.decode(reader)
                            // Any exception from these decoders propagates out of decode, so no
                            // partial message is returned.
                            4 -> created_at = ProtoAdapter.INSTANT.decode(reader)
                            5 -> updated_at = ProtoAdapter.INSTANT.decode(reader)
                            6 -> expires_at = ProtoAdapter.INSTANT.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // unknownFields holds every unmatched tag as raw bytes, which encode writes
                    // back after the known fields.
                    return UserMemoryV2(
                        id = id,
                        content = content,
                        companion_id = companion_id,
                        created_at = created_at,
                        updated_at = updated_at,
                        expires_at = expires_at,
                        unknownFields = unknownFields
                    )
                }

                // Only non-null timestamps go through the Instant adapter's redact; id, content
                // and companion_id are kept as is, and the unknown bytes are dropped.
                override fun redact(`value`: UserMemoryV2): UserMemoryV2 = value.copy(
                    created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
                    updated_at = value.updated_at?.let(ProtoAdapter.INSTANT::redact),
                    expires_at = value.expires_at?.let(ProtoAdapter.INSTANT::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
            adapter
        }
    }
}
