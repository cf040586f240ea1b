/*
 * Holds a proto3 request made of an identifier string, an optional name and a repeated list of
 * Content values, and converts it to and from protobuf bytes through the companion ADAPTER. The
 * constructor freezes the content list, and equals and hashCode cover every field plus
 * unknownFields. toString leaves out an absent name and an empty list. The adapter computes sizes
 * and writes fields forward or in reverse. It also rebuilds instances from a ProtoReader, keeping
 * unrecognised tags as unknownFields, and produces redacted copies.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * system_prompt_id defaults to the empty string and is left off the wire when empty. name is
 * nullable, so an absent name differs from an empty one, and a non-null empty name is still
 * written.
 */
class UpdateSystemPromptRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "systemPromptId", schemaIndex = 0)
    val system_prompt_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
    val name: String? = null,
    content: List<Content> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateSystemPromptRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Stores an immutable copy of the constructor argument, so later changes to a caller's mutable
     * list do not show through.
     */
    @field:WireField(tag = 3, adapter = "melbedor.Content#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 2)
    val content: List<Content> = immutableCopyOf("content", content)

    /**
     * Always throws, so use copy to derive a changed instance instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument left out keeps this instance's value, and the result goes back through the
     * constructor, which copies content again.
     */
    fun copy(
        system_prompt_id: String = this.system_prompt_id,
        name: String? = this.name,
        content: List<Content> = this.content,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateSystemPromptRequest =
        UpdateSystemPromptRequest(system_prompt_id = system_prompt_id, name = name, content = content, unknownFields = unknownFields)

    /**
     * Unknown bytes take part in equality, so two messages with the same known fields but
     * different unrecognised tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateSystemPromptRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (system_prompt_id != other.system_prompt_id) return false
        if (name != other.name) return false
        if (content != other.content) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field. A combined value of 0 cannot be told
     * apart from "not yet computed" and is recomputed on every call. Fields are folded in
     * declaration order with multiplier 37, and a null name counts as 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + system_prompt_id.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + content.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The identifier is always printed, even when empty, so a default instance shows as
        // UpdateSystemPromptRequest{system_prompt_id=}.
        result += """system_prompt_id=${sanitize(system_prompt_id)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (content.isNotEmpty()) result += """content=$content"""
        return result.joinToString(prefix = "UpdateSystemPromptRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateSystemPromptRequest> = object : ProtoAdapter<UpdateSystemPromptRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateSystemPromptRequest::class,
            "type.googleapis.com/melbedor.UpdateSystemPromptRequest",
            Syntax.PROTO_3,
            null,
            "system_prompt.proto"
        ) {
            // Must agree byte for byte with encode. For an identifier "abc" the identifier adds 5
            // bytes: one tag byte, one length byte and three characters. A null name and an empty
            // list add nothing.
            override fun encodedSize(value: UpdateSystemPromptRequest): Int {
                var size = value.unknownFields.size
                if (value.system_prompt_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.system_prompt_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                size += Content.ADAPTER.asRepeated().encodedSizeWithTag(3, value.content)
                return size
            }

            // Writes known tags in ascending order, then appends the preserved unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, value: UpdateSystemPromptRequest) {
                if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so fields are written last to first
            // to give the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UpdateSystemPromptRequest) {
                writer.writeBytes(value.unknownFields)
                Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.system_prompt_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_id)
            }

            // Every field starts at its proto3 default, so missing tags decode to an empty id, a
            // null name and an empty list.
            override fun decode(reader: ProtoReader): UpdateSystemPromptRequest {
                var system_prompt_id: String = ""
                var name: String? = null
                val content = mutableListOf<Content>()
                // forEachTag reads tags until the message ends and returns the bytes captured by
                // readUnknownField for any tag other than 1 to 3. Those bytes then survive a
                // decode and re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a string tag repeats, the last value read wins, while each tag 3
                        // occurrence appends one more element to content.
                        1 -> system_prompt_id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> content.add(Content.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateSystemPromptRequest(
                    system_prompt_id = system_prompt_id,
                    name = name,
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Rewrites only content, through Content's adapter, and drops the unknown bytes; the
            // identifier and name are kept as they are.
            override fun redact(value: UpdateSystemPromptRequest): UpdateSystemPromptRequest = value.copy(
                content = value.content.redactElements(Content.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed version number for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
