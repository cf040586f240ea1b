package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class UserTasksWithUnreadResults(
    tasks: List<TaskWithSchedule> = emptyList(),
    unread_results: List<TaskResult> = emptyList(),
    unread_counts: List<UnreadCountForTask> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "melbedor.TaskUsage#ADAPTER",
        jsonName = "taskUsage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val task_usage: TaskUsage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserTasksWithUnreadResults, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "melbedor.TaskWithSchedule#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    public val tasks: List<TaskWithSchedule> = immutableCopyOf("tasks", tasks)

    @field:WireField(
        tag = 2,
        adapter = "melbedor.TaskResult#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "unreadResults",
        schemaIndex = 1,
    )
    public val unread_results: List<TaskResult> = immutableCopyOf("unread_results", unread_results)

    @field:WireField(
        tag = 3,
        adapter = "melbedor.UnreadCountForTask#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "unreadCounts",
        schemaIndex = 2,
    )
    public val unread_counts: List<UnreadCountForTask> = immutableCopyOf("unread_counts", unread_counts)

    /**
     * Builders are deprecated and only available in a javaInterop build.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        tasks: List<TaskWithSchedule> = this.tasks,
        unread_results: List<TaskResult> = this.unread_results,
        unread_counts: List<UnreadCountForTask> = this.unread_counts,
        task_usage: TaskUsage? = this.task_usage,
        unknownFields: ByteString = this.unknownFields,
    ): UserTasksWithUnreadResults = UserTasksWithUnreadResults(tasks, unread_results, unread_counts,
        task_usage, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserTasksWithUnreadResults) return false
        if (unknownFields != other.unknownFields) return false
        if (tasks != other.tasks) return false
        if (unread_results != other.unread_results) return false
        if (unread_counts != other.unread_counts) return false
        if (task_usage != other.task_usage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tasks.hashCode()
            result = result * 37 + unread_results.hashCode()
            result = result * 37 + unread_counts.hashCode()
            result = result * 37 + (task_usage?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (tasks.isNotEmpty()) result += """tasks=$tasks"""
        if (unread_results.isNotEmpty()) result += """unread_results=$unread_results"""
        if (unread_counts.isNotEmpty()) result += """unread_counts=$unread_counts"""
        if (task_usage != null) result += """task_usage=$task_usage"""
        return result.joinToString(prefix = "UserTasksWithUnreadResults{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserTasksWithUnreadResults> = object :
                ProtoAdapter<UserTasksWithUnreadResults>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserTasksWithUnreadResults::class, 
            "type.googleapis.com/melbedor.UserTasksWithUnreadResults",
            Syntax.PROTO_3, 
            null, 
            "tasks.proto"
        ) {
            override fun encodedSize(value: UserTasksWithUnreadResults): Int {
                var size = value.unknownFields.size
                size += TaskWithSchedule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tasks)
                size += TaskResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.unread_results)
                size += UnreadCountForTask.ADAPTER.asRepeated().encodedSizeWithTag(3,
                        value.unread_counts)
                size += if (value.task_usage != null) TaskUsage.ADAPTER.encodedSizeWithTag(4,
                        value.task_usage) else 0
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserTasksWithUnreadResults) {
                TaskWithSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
                TaskResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.unread_results)
                UnreadCountForTask.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.unread_counts)
                if (value.task_usage != null) TaskUsage.ADAPTER.encodeWithTag(writer, 4,
                        value.task_usage)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserTasksWithUnreadResults) {
                writer.writeBytes(value.unknownFields)
                if (value.task_usage != null) TaskUsage.ADAPTER.encodeWithTag(writer, 4,
                        value.task_usage)
                UnreadCountForTask.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.unread_counts)
                TaskResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.unread_results)
                TaskWithSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
            }

            override fun decode(reader: ProtoReader): UserTasksWithUnreadResults {
                val tasks = mutableListOf<TaskWithSchedule>()
                val unread_results = mutableListOf<TaskResult>()
                val unread_counts = mutableListOf<UnreadCountForTask>()
                var task_usage: TaskUsage? = null
                val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                        1 -> tasks.add(TaskWithSchedule.ADAPTER.decode(reader))
                        2 -> unread_results.add(TaskResult.ADAPTER.decode(reader))
                        3 -> unread_counts.add(UnreadCountForTask.ADAPTER.decode(reader))
                        4 -> task_usage = TaskUsage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } }
                return UserTasksWithUnreadResults(
                    tasks = tasks,
                    unread_results = unread_results,
                    unread_counts = unread_counts,
                    task_usage = task_usage,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: UserTasksWithUnreadResults): UserTasksWithUnreadResults =
                    value.copy(
                tasks = value.tasks.redactElements(TaskWithSchedule.ADAPTER),
                unread_results = value.unread_results.redactElements(TaskResult.ADAPTER),
                unread_counts = value.unread_counts.redactElements(UnreadCountForTask.ADAPTER),
                task_usage = value.task_usage?.let(TaskUsage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
