/*
 * Models one task result as an immutable proto3 message and converts it to and from the protobuf
 * wire format. The companion ADAPTER measures, writes (forward or reverse) and reads messages. A
 * field holding its proto3 default is left off the wire, so decoding gives that same default back.
 * Unrecognised tags and enum numbers with no constant are kept in unknownFields. Those bytes are
 * written again after the known fields on encode, and they count in equals, hashCode and copy.
 * TaskResultStatus and TaskNotificationDecision supply the adapters for the two enum fields.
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
 * Non-null fields that have a default (the two IDs, status, is_read, exec_time and
 * notification_decision) are left off the wire when they equal that default. The nullable strings
 * are written whenever they are non-null, even when empty. The timestamps are written only when
 * set. Tag 6 is not declared, so any tag-6 data read in falls to readUnknownField and ends up in
 * unknownFields.
 */
class TaskResult(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "taskResultId")
    val task_result_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val title: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "conversationId")
    val conversation_id: String? = null,
    @field:WireField(tag = 4, adapter = "melbedor.TaskResultStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY)
    val status: TaskResultStatus = TaskResultStatus.TASK_RESULT_PENDING,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val error: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", label = WireField.Label.OMIT_IDENTITY, jsonName = "createTime")
    val create_time: Instant? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", label = WireField.Label.OMIT_IDENTITY, jsonName = "updateTime")
    val update_time: Instant? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "isRead")
    val is_read: Boolean = false,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "execTime")
    val exec_time: Int = 0,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "scheduleId")
    val schedule_id: String? = null,
    @field:WireField(tag = 12, adapter = "melbedor.TaskNotificationDecision#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "notificationDecision")
    val notification_decision: TaskNotificationDecision = TaskNotificationDecision.DISABLED,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "taskId")
    val task_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TaskResult, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * One shared adapter, passed to the Message base constructor and used for all encoding and
         * decoding of this type. It is built with length-delimited encoding, the type URL used
         * when packing into Any, proto3 syntax, no identity value and the schema file name.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TaskResult> = object : ProtoAdapter<TaskResult>(
            FieldEncoding.LENGTH_DELIMITED,
            TaskResult::class,
            "type.googleapis.com/melbedor.TaskResult",
            Syntax.PROTO_3,
            null,
            "tasks.proto"
        ) {
            // Returns the exact number of bytes that encode produces, so each condition here must
            // match the one in both encode methods. Worked sizes: exec_time 5 costs a one-byte key
            // for tag 10 plus a one-byte varint, 2 bytes in all. task_id "ab" costs a key byte, a
            // length byte and two data bytes, 4 bytes. A null title adds 0 because the adapter
            // skips nulls.
            override fun encodedSize(value: TaskResult): Int {
                var size = value.unknownFields.size
                if (value.task_result_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_result_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.conversation_id)
                // Enum fields are skipped at their zero-valued default, in line with proto3
                // identity omission.
                if (value.status != TaskResultStatus.TASK_RESULT_PENDING) size += TaskResultStatus.ADAPTER.encodedSizeWithTag(4, value.status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.error)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.create_time)
                if (value.update_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(8, value.update_time)
                // is_read is counted only when true, so false and absent decode to the same value.
                if (value.is_read) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_read)
                if (value.exec_time != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.exec_time)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.schedule_id)
                if (value.notification_decision != TaskNotificationDecision.DISABLED) size += TaskNotificationDecision.ADAPTER.encodedSizeWithTag(12, value.notification_decision)
                if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.task_id)
                return size
            }

            // Writes the known fields in ascending tag order, each behind the same default check
            // as encodedSize. The preserved unknown bytes go last, so a message that is decoded
            // and encoded again keeps data it did not recognise.
            override fun encode(writer: ProtoWriter, value: TaskResult) {
                if (value.task_result_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_result_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_id)
                if (value.status != TaskResultStatus.TASK_RESULT_PENDING) TaskResultStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.create_time)
                if (value.update_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.update_time)
                if (value.is_read) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_read)
                if (value.exec_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.exec_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.schedule_id)
                if (value.notification_decision != TaskNotificationDecision.DISABLED) TaskNotificationDecision.ADAPTER.encodeWithTag(writer, 12, value.notification_decision)
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.task_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards. Fields are therefore
            // emitted in descending tag order with the unknown bytes first, and the finished bytes
            // come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TaskResult) {
                writer.writeBytes(value.unknownFields)
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.task_id)
                if (value.notification_decision != TaskNotificationDecision.DISABLED) TaskNotificationDecision.ADAPTER.encodeWithTag(writer, 12, value.notification_decision)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.schedule_id)
                if (value.exec_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.exec_time)
                if (value.is_read) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_read)
                if (value.update_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 8, value.update_time)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.create_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error)
                if (value.status != TaskResultStatus.TASK_RESULT_PENDING) TaskResultStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.task_result_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_result_id)
            }

            // Each field starts at its absent value and is overwritten per tag until nextTag
            // returns -1, so a tag seen twice keeps its last value. The token from beginMessage
            // must be handed back to endMessageAndGetUnknownFields; that closes this message's
            // bounds and collects the skipped fields.
            override fun decode(reader: ProtoReader): TaskResult {
                var task_result_id: String? = null
                var title: String? = null
                var conversation_id: String? = null
                var status = TaskResultStatus.TASK_RESULT_PENDING
                var error: String? = null
                var create_time: Instant? = null
                var update_time: Instant? = null
                // These nullable temporaries stand in for non-null fields so that the constructor
                // call below can fall back to the proto3 default when the tag never appears.
                var is_read: Boolean? = null
                var exec_time: Int? = null
                var schedule_id: String? = null
                var notification_decision = TaskNotificationDecision.DISABLED
                var task_id: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> task_result_id = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        // A status number with no matching constant is not dropped. It is stored
                        // as a varint unknown field, status stays TASK_RESULT_PENDING, and
                        // encoding the message again still writes the original number through
                        // unknownFields.
                        4 -> try {
                            status = TaskResultStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> error = ProtoAdapter.STRING.decode(reader)
                        7 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        8 -> update_time = ProtoAdapter.INSTANT.decode(reader)
                        9 -> is_read = ProtoAdapter.BOOL.decode(reader)
                        10 -> exec_time = ProtoAdapter.INT32.decode(reader)
                        11 -> schedule_id = ProtoAdapter.STRING.decode(reader)
                        // Same handling as tag 4: a notification number the
                        // TaskNotificationDecision adapter rejects is kept as an unknown varint,
                        // and the field stays DISABLED.
                        12 -> try {
                            notification_decision = TaskNotificationDecision.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        13 -> task_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Absent non-null fields resolve to their defaults here. For example, a payload
                // that carries only tag 10 with value 7 yields exec_time 7, is_read false and
                // status TASK_RESULT_PENDING.
                return TaskResult(
                    task_result_id = task_result_id ?: "",
                    title = title,
                    conversation_id = conversation_id,
                    status = status,
                    error = error,
                    create_time = create_time,
                    update_time = update_time,
                    is_read = is_read ?: false,
                    exec_time = exec_time ?: 0,
                    schedule_id = schedule_id,
                    notification_decision = notification_decision,
                    task_id = task_id ?: "",
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Builds the redacted copy. Both timestamps pass through the Instant adapter's redact,
            // unknownFields is cleared, and every other field is copied unchanged.
            override fun redact(value: TaskResult): TaskResult = value.copy(
                create_time = value.create_time?.let { ProtoAdapter.INSTANT.redact(it) },
                update_time = value.update_time?.let { ProtoAdapter.INSTANT.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }

    // Always throws, and the hidden deprecation level keeps Kotlin callers from reaching it. Use
    // copy to derive a changed instance instead.
    @Deprecated(message = "Builders are not supported", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Works like a data-class copy: any argument left out keeps this instance's value, including
    // the preserved unknown fields.
    fun copy(
        task_result_id: String = this.task_result_id,
        title: String? = this.title,
        conversation_id: String? = this.conversation_id,
        status: TaskResultStatus = this.status,
        error: String? = this.error,
        create_time: Instant? = this.create_time,
        update_time: Instant? = this.update_time,
        is_read: Boolean = this.is_read,
        exec_time: Int = this.exec_time,
        schedule_id: String? = this.schedule_id,
        notification_decision: TaskNotificationDecision = this.notification_decision,
        task_id: String = this.task_id,
        unknownFields: ByteString = this.unknownFields
    ): TaskResult = TaskResult(
        task_result_id, title, conversation_id, status, error, create_time, update_time, is_read, exec_time,
        schedule_id, notification_decision, task_id, unknownFields
    )

    // Compares unknownFields first. Two results with identical known fields but different
    // preserved unknown bytes are therefore not equal. Instant fields compare by value.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaskResult) return false
        if (unknownFields != other.unknownFields) return false
        if (task_result_id != other.task_result_id) return false
        if (title != other.title) return false
        if (conversation_id != other.conversation_id) return false
        if (status != other.status) return false
        if (error != other.error) return false
        if (create_time != other.create_time) return false
        if (update_time != other.update_time) return false
        if (is_read != other.is_read) return false
        if (exec_time != other.exec_time) return false
        if (schedule_id != other.schedule_id) return false
        if (notification_decision != other.notification_decision) return false
        if (task_id != other.task_id) return false
        return true
    }

    // Folds each field into the running value with multiplier 37 in declaration order, using 0 for
    // null fields, so messages that equals treats as equal hash alike. A result that happens to be
    // 0 cannot be told apart from "not computed", so it is recalculated on every call.
    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not yet computed
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_result_id.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (conversation_id?.hashCode() ?: 0)
            result = result * 37 + status.hashCode()
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (update_time?.hashCode() ?: 0)
            result = result * 37 + is_read.hashCode()
            result = result * 37 + exec_time.hashCode()
            result = result * 37 + (schedule_id?.hashCode() ?: 0)
            result = result * 37 + notification_decision.hashCode()
            result = result * 37 + task_id.hashCode()
            hashCode = result
        }
        return result
    }

    // Nullable fields are listed only when non-null, while non-null fields are always listed.
    // Strings pass through sanitize; enums, booleans, numbers and timestamps print as they are,
    // and unknownFields is never shown. For example, a result with status TASK_RESULT_SUCCESS,
    // exec_time 3 and no title contains status=TASK_RESULT_SUCCESS and exec_time=3 and has no
    // title entry.
    override fun toString(): String {
        val parts = mutableListOf<String>()
        parts.add("task_result_id=${sanitize(task_result_id)}")
        if (title != null) parts.add("title=${sanitize(title)}")
        if (conversation_id != null) parts.add("conversation_id=${sanitize(conversation_id)}")
        parts.add("status=$status")
        if (error != null) parts.add("error=${sanitize(error)}")
        if (create_time != null) parts.add("create_time=$create_time")
        if (update_time != null) parts.add("update_time=$update_time")
        parts.add("is_read=$is_read")
        parts.add("exec_time=$exec_time")
        if (schedule_id != null) parts.add("schedule_id=${sanitize(schedule_id)}")
        parts.add("notification_decision=$notification_decision")
        parts.add("task_id=${sanitize(task_id)}")
        return parts.joinToString(", ", prefix = "TaskResult{", postfix = "}")
    }
}
