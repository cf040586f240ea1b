/*
 * Defines an immutable proto3 message for a task-creation request and the ProtoAdapter that
 * converts it to and from the protobuf wire format. Construction stores eleven fields plus any
 * bytes the decoder did not recognise, and equals, hashCode, toString and copy all work over that
 * same set. The companion ADAPTER is handed to the Message base class. Encoding an instance
 * therefore routes through encodedSize and one of the two encode methods, while decode rebuilds an
 * instance through the constructor. Fields at their proto3 default are left off the wire, and
 * unknown tags or enum numbers are kept so they are written back when the message is encoded
 * again.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

/**
 * Every field except response_id and toolset is marked OMIT_IDENTITY, so it is skipped on encode
 * when it equals its default: an empty string, false, a null schedule, or the DEFAULT or BASE enum
 * constant. response_id has no label and is nullable, so it tracks presence: null is left off the
 * wire, but an empty string is still written. toolset is a plain constructor parameter rather than
 * a property, so the body can store its own copy.
 */
class CreateTaskRequest(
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
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val prompt: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "metadataJsonString",
        schemaIndex = 2,
    )
    val metadata_json_string: String = "",
    @field:WireField(
        tag = 4,
        adapter = "melbedor.CreateTaskScheduleRequest#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val schedule: CreateTaskScheduleRequest? = null,
    @field:WireField(
        tag = 5,
        adapter = "melbedor.NotificationUiOption#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "notificationMethod",
        schemaIndex = 4,
    )
    val notification_method: NotificationUiOption = NotificationUiOption.DEFAULT,
    @field:WireField(
        tag = 6,
        adapter = "melbedor.ModelMode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "modelMode",
        schemaIndex = 5,
    )
    val model_mode: ModelMode = ModelMode.BASE,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "notificationDeciderEnable",
        schemaIndex = 6,
    )
    val notification_decider_enable: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "notificationDeciderGuideline",
        schemaIndex = 7,
    )
    val notification_decider_guideline: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "modelName",
        schemaIndex = 8,
    )
    val model_name: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "responseId",
        schemaIndex = 9,
    )
    val response_id: String? = null,
    toolset: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTaskRequest, Nothing>(ADAPTER, unknownFields) {
    // Tag 11 is repeated. Each element is written as its own tagged string, and an empty list
    // writes nothing.
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 10,
    )
    // immutableCopyOf stores a read-only copy, so neither the mutable list built in decode nor a
    // list passed to copy can alter this message afterwards.
    val toolset: List<String> = immutableCopyOf("toolset", toolset)

    // Kotlin callers cannot see this method, and any call that reaches it throws AssertionError. A
    // changed instance is made with copy instead.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    // Compares unknownFields first and then every declared field with ==, and toolset is compared
    // by list contents. Two messages with the same field values but different preserved unknown
    // bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateTaskRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (prompt != other.prompt) return false
        if (metadata_json_string != other.metadata_json_string) return false
        if (schedule != other.schedule) return false
        if (notification_method != other.notification_method) return false
        if (model_mode != other.model_mode) return false
        if (notification_decider_enable != other.notification_decider_enable) return false
        if (notification_decider_guideline != other.notification_decider_guideline) return false
        if (model_name != other.model_name) return false
        if (response_id != other.response_id) return false
        if (toolset != other.toolset) return false
        return true
    }

    // The result is cached in the base class's hashCode field, where 0 means not yet computed, so
    // later calls return the stored value. Fields are folded in the same order as equals with
    // multiplier 37. For example, a running value of 1 followed by a field hash of 2 gives 1*37+2
    // = 39. Overflow wraps as Kotlin Int arithmetic does, and a final sum of 0 is recomputed on
    // every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + prompt.hashCode()
            result = result * 37 + metadata_json_string.hashCode()
            result = result * 37 + (schedule?.hashCode() ?: 0)
            result = result * 37 + notification_method.hashCode()
            result = result * 37 + model_mode.hashCode()
            result = result * 37 + notification_decider_enable.hashCode()
            result = result * 37 + notification_decider_guideline.hashCode()
            result = result * 37 + model_name.hashCode()
            // Kotlin's Any?.hashCode() extension gives 0 here when response_id is null, matching
            // the explicit ?: 0 used for schedule.
            result = result * 37 + response_id.hashCode()
            result = result * 37 + toolset.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields are passed through sanitize before printing. schedule and response_id appear
    // only when non-null, and toolset only when non-empty. Every other field is printed even at
    // its default, so the output shows which optional parts were present.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """prompt=${sanitize(prompt)}"""
        result += """metadata_json_string=${sanitize(metadata_json_string)}"""
        if (schedule != null) result += """schedule=$schedule"""
        result += """notification_method=$notification_method"""
        result += """model_mode=$model_mode"""
        result += """notification_decider_enable=$notification_decider_enable"""
        result += """notification_decider_guideline=${sanitize(notification_decider_guideline)}"""
        result += """model_name=${sanitize(model_name)}"""
        if (response_id != null) result += """response_id=${sanitize(response_id)}"""
        if (toolset.isNotEmpty()) result += """toolset=${sanitize(toolset)}"""
        return result.joinToString(prefix = "CreateTaskRequest{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(model_name = x) changes one field and
    // keeps the rest, including unknownFields. The result goes through the constructor, so toolset
    // is copied again.
    fun copy(
        name: String = this.name,
        prompt: String = this.prompt,
        metadata_json_string: String = this.metadata_json_string,
        schedule: CreateTaskScheduleRequest? = this.schedule,
        notification_method: NotificationUiOption = this.notification_method,
        model_mode: ModelMode = this.model_mode,
        notification_decider_enable: Boolean = this.notification_decider_enable,
        notification_decider_guideline: String = this.notification_decider_guideline,
        model_name: String = this.model_name,
        response_id: String? = this.response_id,
        toolset: List<String> = this.toolset,
        unknownFields: ByteString = this.unknownFields,
    ): CreateTaskRequest = CreateTaskRequest(name, prompt, metadata_json_string, schedule,
            notification_method, model_mode, notification_decider_enable,
            notification_decider_guideline, model_name, response_id, toolset, unknownFields)

    companion object {
        // Passed to the Message superclass in the class header, so encoding and decoding any
        // instance use this object. The arguments give length-delimited encoding for nesting
        // inside other messages, the type URL, proto3 syntax, no identity value and the schema
        // file name.
        @JvmField
        val ADAPTER: ProtoAdapter<CreateTaskRequest> = object :
                ProtoAdapter<CreateTaskRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                CreateTaskRequest::class, 
                "type.googleapis.com/melbedor.CreateTaskRequest", 
                Syntax.PROTO_3, 
                null, 
                "tasks.proto"
            ) {
            // Computes the byte count that encode will write, starting from the stored size of the
            // unknown bytes. Every guard here must match the guards in both encode methods.
            // Otherwise a length prefix written by an enclosing message would disagree with the
            // bytes actually produced.
            override fun encodedSize(value: CreateTaskRequest): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.prompt)
                if (value.metadata_json_string != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(3, value.metadata_json_string)
                if (value.schedule != null) size +=
                        CreateTaskScheduleRequest.ADAPTER.encodedSizeWithTag(4, value.schedule)
                if (value.notification_method != NotificationUiOption.DEFAULT) size +=
                        NotificationUiOption.ADAPTER.encodedSizeWithTag(5, value.notification_method)
                if (value.model_mode != ModelMode.BASE) size +=
                        ModelMode.ADAPTER.encodedSizeWithTag(6, value.model_mode)
                if (value.notification_decider_enable != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(7,
                        value.notification_decider_enable)
                if (value.notification_decider_guideline != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(8, value.notification_decider_guideline)
                if (value.model_name != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(9, value.model_name)
                // No guard is needed because the STRING adapter counts 0 for a null value. An
                // empty but non-null response_id still costs 2 bytes: one tag byte for field 10
                // and one length byte of 0.
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.response_id)
                // The repeated adapter sums each element with its own tag, so an empty list adds 0
                // and a list of two strings adds two tagged entries.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.toolset)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last. A decoded and
            // re-encoded message therefore carries its unrecognised tags after the known ones.
            override fun encode(writer: ProtoWriter, value: CreateTaskRequest) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt)
                if (value.metadata_json_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.metadata_json_string)
                if (value.schedule != null) CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer,
                        4, value.schedule)
                if (value.notification_method != NotificationUiOption.DEFAULT)
                        NotificationUiOption.ADAPTER.encodeWithTag(writer, 5, value.notification_method)
                if (value.model_mode != ModelMode.BASE) ModelMode.ADAPTER.encodeWithTag(writer, 6,
                        value.model_mode)
                if (value.notification_decider_enable != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        7, value.notification_decider_enable)
                if (value.notification_decider_guideline != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notification_decider_guideline)
                if (value.model_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.model_name)
                // Written whenever non-null, so an empty string survives a round trip as present
                // rather than becoming null.
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.response_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.toolset)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so fields are
            // written here in the reverse of the forward order: unknownFields first and tag 1
            // last. The resulting bytes have the same layout as the forward encode. A field that
            // is added or reordered must be changed in both methods and in encodedSize.
            override fun encode(writer: ReverseProtoWriter, value: CreateTaskRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.toolset)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.response_id)
                if (value.model_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.model_name)
                if (value.notification_decider_guideline != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.notification_decider_guideline)
                if (value.notification_decider_enable != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                        7, value.notification_decider_enable)
                if (value.model_mode != ModelMode.BASE) ModelMode.ADAPTER.encodeWithTag(writer, 6,
                        value.model_mode)
                if (value.notification_method != NotificationUiOption.DEFAULT)
                        NotificationUiOption.ADAPTER.encodeWithTag(writer, 5, value.notification_method)
                if (value.schedule != null) CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer,
                        4, value.schedule)
                if (value.metadata_json_string != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.metadata_json_string)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Locals start at the proto3 defaults, so a tag missing from the input leaves its
            // field at the value the constructor would use. forEachTag reads each tag in turn and
            // returns the unrecognised ones as a ByteString. When a scalar tag appears more than
            // once the last occurrence wins, and a later tag 4 replaces rather than merges the
            // schedule. Each tag 11 entry is appended to toolset.
            override fun decode(reader: ProtoReader): CreateTaskRequest {
                var name: String = ""
                var prompt: String = ""
                var metadataJsonString: String = ""
                var schedule: CreateTaskScheduleRequest? = null
                var notificationMethod: NotificationUiOption = NotificationUiOption.DEFAULT
                var modelMode: ModelMode = ModelMode.BASE
                var notificationDeciderEnable: Boolean = false
                var notificationDeciderGuideline: String = ""
                var modelName: String = ""
                var responseId: String? = null
                val toolset = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> prompt = ProtoAdapter.STRING.decode(reader)
                        3 -> metadataJsonString = ProtoAdapter.STRING.decode(reader)
                        4 -> schedule = CreateTaskScheduleRequest.ADAPTER.decode(reader)
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. Catching it keeps notificationMethod at
                        // DEFAULT and records the raw number as an unknown varint under tag 5, so
                        // it is written back on re-encode. For example, an incoming tag 5 carrying
                        // 99, with no constant for 99, leaves the field at DEFAULT and keeps tag 5
                        // = 99 in unknownFields.
                        5 -> try {
                            notificationMethod = NotificationUiOption.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling as tag 5: modelMode stays at BASE when the number has no
                        // ModelMode constant, and the raw value is kept as an unknown varint.
                        6 -> try {
                            modelMode = ModelMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> notificationDeciderEnable = ProtoAdapter.BOOL.decode(reader)
                        8 -> notificationDeciderGuideline = ProtoAdapter.STRING.decode(reader)
                        9 -> modelName = ProtoAdapter.STRING.decode(reader)
                        // Assigned even when the decoded string is empty, which keeps an empty
                        // response_id distinct from an absent one.
                        10 -> responseId = ProtoAdapter.STRING.decode(reader)
                        11 -> toolset.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable toolset list is handed to the constructor, which stores its own
                // immutable copy, so the local list is not shared with the result.
                return CreateTaskRequest(
                    name = name,
                    prompt = prompt,
                    metadata_json_string = metadataJsonString,
                    schedule = schedule,
                    notification_method = notificationMethod,
                    model_mode = modelMode,
                    notification_decider_enable = notificationDeciderEnable,
                    notification_decider_guideline = notificationDeciderGuideline,
                    model_name = modelName,
                    response_id = responseId,
                    toolset = toolset,
                    unknownFields = unknownFields
                )
            }

            // schedule is redacted recursively through its own adapter, and unknownFields are
            // dropped. No field here carries a redaction flag in its annotation, so all other
            // values, including prompt and metadata_json_string, are kept unchanged.
            override fun redact(value: CreateTaskRequest): CreateTaskRequest = value.copy(
                schedule = value.schedule?.let(CreateTaskScheduleRequest.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 as the Java serialization version identifier for this class.
        private const val serialVersionUID: Long = 0L
    }
}
