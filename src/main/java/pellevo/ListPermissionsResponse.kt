/*
 * Holds a list of PermissionResponseEntry values and converts it to and from protobuf bytes
 * through ADAPTER. The constructor stores the entries along with any unrecognized bytes. ADAPTER's
 * decode rebuilds an instance tag by tag, and its two encode methods write the list under tag 1
 * together with those unrecognized bytes. Equality, hashing and copy all include the unknown
 * bytes, so they survive a decode-encode round trip unchanged.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListPermissionsResponse(
    tools: List<PermissionResponseEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPermissionsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.PermissionResponseEntry#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Entries keep the order in which tag 1 records were read, and an empty list puts nothing at
     * all on the wire.
     */
    val tools: List<PermissionResponseEntry> = immutableCopyOf("tools", tools)

    /**
     * This always throws, so a changed instance has to be made with copy instead.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        tools: List<PermissionResponseEntry> = this.tools,
        unknownFields: ByteString = this.unknownFields,
    ): ListPermissionsResponse = ListPermissionsResponse(tools, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListPermissionsResponse) return false
        // Unrecognized bytes take part in equality, so two responses with identical entries but
        // different unknown fields are not equal.
        return unknownFields == other.unknownFields &&
            tools == other.tools
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where zero means not yet computed; a result
        // that happens to be zero is just recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + tools.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tools.isNotEmpty()) result += """tools=$tools"""
        return result.joinToString(", ", "ListPermissionsResponse{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListPermissionsResponse> = object : ProtoAdapter<ListPermissionsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListPermissionsResponse::class,
            "type.googleapis.com/pellevo.ListPermissionsResponse",
            Syntax.PROTO_3,
            null,
            "tools.proto"
        ) {
            override fun encodedSize(value: ListPermissionsResponse): Int {
                var size = value.unknownFields.size
                // Each entry costs a key byte, a length prefix and its own body, so an empty list
                // adds zero bytes.
                size += PermissionResponseEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tools)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListPermissionsResponse) {
                PermissionResponseEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tools)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // places them last, matching the forward encode's output.
            override fun encode(writer: ReverseProtoWriter, value: ListPermissionsResponse) {
                writer.writeBytes(value.unknownFields)
                PermissionResponseEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tools)
            }

            override fun decode(reader: ProtoReader): ListPermissionsResponse {
                val tools = mutableListOf<PermissionResponseEntry>()
                // forEachTag returns the raw bytes of every tag handed to readUnknownField here,
                // and these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every tag 1 record appends one entry, so repeated records accumulate
                        // rather than replace each other.
                        1 -> tools.add(PermissionResponseEntry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListPermissionsResponse(
                    tools = tools,
                    unknownFields = unknownFields
                )
            }

            // Each entry is redacted by its own adapter, and the unknown bytes are dropped because
            // their content cannot be inspected.
            override fun redact(value: ListPermissionsResponse): ListPermissionsResponse = value.copy(
                tools = value.tools.redactElements(PermissionResponseEntry.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
