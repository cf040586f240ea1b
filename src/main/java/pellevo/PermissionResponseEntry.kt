/*
 * Holds an immutable proto3 message pairing a string id with an optional ToolDefinition, plus any
 * unrecognised bytes read off the wire. The companion ADAPTER turns instances into bytes and back:
 * encodedSize and both encode overloads skip an empty id and a null definition, and decode
 * rebuilds the object through the constructor. equals, hashCode and toString cover the same two
 * fields and the unknown bytes, and hashCode caches its result in the base Message. copy and
 * redact derive new instances, since no field can be changed in place.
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
 * Id and tool definition for a single permission response.
 */
class PermissionResponseEntry(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "pellevo.ToolDefinition#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val definition: ToolDefinition? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PermissionResponseEntry, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so instances are built through the constructor or copy instead of a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        id: String = this.id,
        definition: ToolDefinition? = this.definition,
        unknownFields: ByteString = this.unknownFields
    ): PermissionResponseEntry = PermissionResponseEntry(id, definition, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PermissionResponseEntry) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (definition != other.definition) return false
        return true
    }

    /**
     * Computes once and stores the result in the inherited hashCode slot; 0 marks it as not yet
     * computed, so a value that truly hashes to 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + (definition?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Passes id through sanitize and leaves definition out of the text entirely when it is null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        if (definition != null) result += """definition=$definition"""
        return result.joinToString(prefix = "PermissionResponseEntry{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PermissionResponseEntry> = object : ProtoAdapter<PermissionResponseEntry>(
            FieldEncoding.LENGTH_DELIMITED, 
            PermissionResponseEntry::class, 
            "type.googleapis.com/pellevo.PermissionResponseEntry", 
            Syntax.PROTO_3, 
            null, 
            "tools.proto"
        ) {
            // Must agree with what encode writes: for id "ab" the field costs 1 key byte, 1 length
            // byte and 2 data bytes, 4 in all, and an empty id adds nothing.
            override fun encodedSize(value: PermissionResponseEntry): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.definition != null) size += ToolDefinition.ADAPTER.encodedSizeWithTag(2, value.definition)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PermissionResponseEntry) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.definition != null) ToolDefinition.ADAPTER.encodeWithTag(writer, 2, value.definition)
                writer.writeBytes(value.unknownFields)
            }

            // Writes back to front, so the unknown bytes go in first and tag 1 last, giving the
            // same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PermissionResponseEntry) {
                writer.writeBytes(value.unknownFields)
                if (value.definition != null) ToolDefinition.ADAPTER.encodeWithTag(writer, 2, value.definition)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Fields missing from the input keep their defaults; if a tag repeats, the later value
            // overwrites the earlier one, and any other tag is kept in unknownFields.
            override fun decode(reader: ProtoReader): PermissionResponseEntry {
                var id: String = ""
                var definition: ToolDefinition? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> definition = ToolDefinition.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PermissionResponseEntry(
                    id = id,
                    definition = definition,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts the nested definition through its own adapter;
            // id is kept as is.
            override fun redact(value: PermissionResponseEntry): PermissionResponseEntry = value.copy(
                definition = value.definition?.let(ToolDefinition.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
