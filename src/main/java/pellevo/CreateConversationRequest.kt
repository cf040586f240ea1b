/*
 * Represents a request to start a conversation and converts it to and from proto3 bytes. The
 * request carries a system prompt name, a temporary flag, an optional first response request,
 * workspace ids, and optional task result and template ids. The companion ADAPTER sizes, writes,
 * reads and redacts it. decode gathers values into locals and hands them to the primary
 * constructor, which copies the workspace id list into an immutable one. Fields marked
 * OMIT_IDENTITY are skipped on the wire when they hold their default, while the two nullable
 * string ids are written whenever they are non-null.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * system_prompt_name and temporary default to "" and false, the same values decode yields when
 * their tags are absent, so an unset field and a default-valued one look identical after a round
 * trip. task_result_id and template_id are nullable instead, so null and an empty string stay
 * distinct.
 */
class CreateConversationRequest(@field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "systemPromptName",
        schemaIndex = 0,
)
val system_prompt_name: String = "", @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
)
val temporary: Boolean = false, @field:WireField(
        tag = 3,
        adapter = "pellevo.AddResponseRequest#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "addResponseRequest",
        schemaIndex = 2,
)
val add_response_request: AddResponseRequest? = null,
workspace_ids: List<String> = emptyList(), @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "taskResultId",
        schemaIndex = 4,
)
val task_result_id: String? = null, @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "templateId",
        schemaIndex = 5,
)
val template_id: String? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<CreateConversationRequest, Nothing>(ADAPTER, unknownFields) {
@field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "workspaceIds",
        schemaIndex = 3,
)
/**
 * The list passed in is copied into an immutable list, so later changes to the caller's list do
 * not show through this property.
 */
val workspace_ids: List<String> = immutableCopyOf("workspace_ids", workspace_ids)

    @Suppress("DEPRECATION")
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateConversationRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (system_prompt_name != other.system_prompt_name) return false
        if (temporary != other.temporary) return false
        if (add_response_request != other.add_response_request) return false
        // List equality is element by element and depends on order, so the same workspace ids in a
        // different order make two requests unequal.
        if (workspace_ids != other.workspace_ids) return false
        if (task_result_id != other.task_result_id) return false
        if (template_id != other.template_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + system_prompt_name.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the
            // hash either way.
            result = result * 37 + temporary.hashCode()
            result = result * 37 + (add_response_request?.hashCode() ?: 0)
            result = result * 37 + workspace_ids.hashCode()
            result = result * 37 + (task_result_id?.hashCode() ?: 0)
            result = result * 37 + (template_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // system_prompt_name and temporary are listed even at their defaults, while the other
        // fields appear only when non-null or non-empty. String values pass through sanitize
        // before printing.
        result += """system_prompt_name=${sanitize(system_prompt_name)}"""
        result += """temporary=$temporary"""
        if (add_response_request != null) result += """add_response_request=$add_response_request"""
        if (workspace_ids.isNotEmpty()) result += """workspace_ids=${sanitize(workspace_ids)}"""
        if (task_result_id != null) result += """task_result_id=${sanitize(task_result_id)}"""
        if (template_id != null) result += """template_id=${sanitize(template_id)}"""
        return result.joinToString(prefix = "CreateConversationRequest{", separator = ", ", postfix = "}")
    }

    fun copy(system_prompt_name: String = this.system_prompt_name, temporary: Boolean = this.temporary, add_response_request: AddResponseRequest? = this.add_response_request, workspace_ids: List<String> = this.workspace_ids, task_result_id: String? = this.task_result_id, template_id: String? = this.template_id, unknownFields: ByteString = this.unknownFields) = CreateConversationRequest(system_prompt_name, temporary, add_response_request, workspace_ids, task_result_id, template_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreateConversationRequest> = object : ProtoAdapter<CreateConversationRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                CreateConversationRequest::class, 
                "type.googleapis.com/pellevo.CreateConversationRequest", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
        ) {
            override fun encodedSize(value: CreateConversationRequest): Int {
                var size = value.unknownFields.size
                // A name of "abc" adds 5 bytes: one key byte, one length byte and three for the
                // characters. An empty name adds nothing.
                if (value.system_prompt_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.system_prompt_name)
                // temporary = true adds 2 bytes: one key byte and one varint byte for the value 1.
                if (value.temporary != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.temporary)
                size += AddResponseRequest.ADAPTER.encodedSizeWithTag(3, value.add_response_request)
                // Strings are not packed, so each id is its own tag-4 record. For example, ["a",
                // "b"] adds 3 bytes per id, 6 in all, and an empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.workspace_ids)
                // These nullable ids have no default check. An empty string is still written as a
                // key byte plus a zero length byte, 2 bytes in all, while null adds nothing.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.task_result_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.template_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateConversationRequest) {
                // The skip rules here must match encodedSize and the reverse encode exactly, or
                // the computed size will differ from the bytes written.
                if (value.system_prompt_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_name)
                if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.temporary)
                AddResponseRequest.ADAPTER.encodeWithTag(writer, 3, value.add_response_request)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.workspace_ids)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.task_result_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.template_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CreateConversationRequest) {
                // The reverse writer fills from the end, so unknown bytes go first and tag 1 last,
                // giving the same byte layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.template_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.task_result_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.workspace_ids)
                AddResponseRequest.ADAPTER.encodeWithTag(writer, 3, value.add_response_request)
                if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.temporary)
                if (value.system_prompt_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.system_prompt_name)
            }

            override fun decode(reader: ProtoReader): CreateConversationRequest {
                // Tags absent from the input leave these starting values in place, so a missing
                // tag 1 or 2 decodes to "" or false.
                var system_prompt_name = ""
                var temporary = false
                var add_response_request: AddResponseRequest? = null
                val workspace_ids = mutableListOf<String>()
                var task_result_id: String? = null
                var template_id: String? = null
                // Tags are handled in the order they are read. Unmatched tags go to
                // readUnknownField, and forEachTag returns what it kept as the new instance's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> system_prompt_name = ProtoAdapter.STRING.decode(reader)
                        2 -> temporary = ProtoAdapter.BOOL.decode(reader)
                        3 -> add_response_request = AddResponseRequest.ADAPTER.decode(reader)
                        // Each tag-4 record appends one id, so ids keep the order they had in the
                        // input.
                        4 -> workspace_ids.add(ProtoAdapter.STRING.decode(reader))
                        // For a single-value tag that appears more than once, the later occurrence
                        // replaces the earlier one.
                        5 -> task_result_id = ProtoAdapter.STRING.decode(reader)
                        6 -> template_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateConversationRequest(
                        system_prompt_name = system_prompt_name,
                        temporary = temporary,
                        add_response_request = add_response_request,
                        workspace_ids = workspace_ids,
                        task_result_id = task_result_id,
                        template_id = template_id,
                        unknownFields = unknownFields
                )
            }

            // Only add_response_request is passed through its own adapter's redact. The strings,
            // flag and ids are kept as they are, and unknown bytes are dropped.
            override fun redact(value: CreateConversationRequest): CreateConversationRequest = value.copy(
                    add_response_request = value.add_response_request?.let(AddResponseRequest.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
