/*
 * Holds an immutable request made of a task id and an enabled flag, and converts it to and from
 * protobuf bytes through the companion ADAPTER. The constructor, copy and decode all build
 * instances, while encode, encodedSize and redact only read them. A field holding its default (""
 * or false) is left off the wire, so decoding a message without it restores that default. Bytes
 * under tags the decoder does not know are kept in unknownFields and written back after the known
 * fields.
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

class ArchiveTaskRequest(
    task_id: String = "",
    is_enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ArchiveTaskRequest, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskId",
        schemaIndex = 0
    )
    val task_id: String = task_id

    /**
     * Tag 3 follows tag 1, and this message declares no tag 2, so a tag 2 in the input ends up in
     * unknownFields.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isEnabled",
        schemaIndex = 1
    )
    val is_enabled: Boolean = is_enabled

    @Deprecated(message =
    "Shouldn't be used in Kotlin")
    /**
     * This always throws AssertionError, so changed values are made through copy or the
     * constructor instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ArchiveTaskRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (task_id != other.task_id) return false
        if (is_enabled != other.is_enabled) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited field caches the hash, and 0 means not yet computed, so a message whose
        // hash really is 0 recomputes it on each call. The last term adds 1231 when is_enabled is
        // true and 1237 when it is false.
        var result = hashCode
        if (result == 0) {
            result =
                (unknownFields.hashCode() * 37 + task_id.hashCode()) * 37 + is_enabled.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // task_id is always listed, even when empty, and passes through sanitize; is_enabled
        // prints as true or false.
        result += """task_id=${sanitize(task_id)}"""
        result += """is_enabled=$is_enabled"""
        return result.joinToString(prefix = """ArchiveTaskRequest{""", separator = """, """,
            postfix = """}""")
    }

    fun copy(
        task_id: String = this.task_id,
        is_enabled: Boolean = this.is_enabled,
        unknownFields: ByteString = this.unknownFields
    ): ArchiveTaskRequest = ArchiveTaskRequest(task_id, is_enabled, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ArchiveTaskRequest> = object : ProtoAdapter<ArchiveTaskRequest>(
            FieldEncoding.LENGTH_DELIMITED, ArchiveTaskRequest::class,
            "type.googleapis.com/melbedor.ArchiveTaskRequest", Syntax.PROTO_3, null,
            "tasks.proto"
        ) {
            override fun encodedSize(value: ArchiveTaskRequest): Int {
                var size = value.unknownFields.size
                // Example: task_id "abc" costs one key byte, one length byte and three bytes of
                // text, 5 in all. is_enabled true adds a key byte and a value byte, giving 7 plus
                // the size of any unknown bytes.
                if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.task_id)
                if (value.is_enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                    value.is_enabled)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ArchiveTaskRequest) {
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.task_id)
                if (value.is_enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                    value.is_enabled)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ArchiveTaskRequest) {
                // The reverse writer fills its buffer from the end, so writing the unknown fields
                // first and tag 1 last gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.is_enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                    value.is_enabled)
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.task_id)
            }

            override fun decode(reader: ProtoReader): ArchiveTaskRequest {
                var task_id: String = ""
                var is_enabled: Boolean = false
                // When a tag appears more than once, its last value wins; unknown tags are read
                // and collected into the returned bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> task_id = ProtoAdapter.STRING.decode(reader)
                        3 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ArchiveTaskRequest(
                    task_id = task_id,
                    is_enabled = is_enabled,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; task_id and is_enabled carry through unchanged.
            override fun redact(value: ArchiveTaskRequest): ArchiveTaskRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
