/*
 * Pairs an optional TaskWithSchedule (tag 1) with an optional TaskResult (tag 2) in an immutable
 * protobuf message, where either, both or neither may be present. The companion ADAPTER handles
 * each field through that field's own adapter, and unrecognized tags are kept in unknownFields. A
 * null field is skipped when writing and stays null when its tag never appears in decoded input.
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
import okio.ByteString

public class OptionalTaskWithSchedule(
    @field:WireField(
        tag = 1,
        adapter = "melbedor.TaskWithSchedule#ADAPTER",
        schemaIndex = 0,
    )
    public val task: TaskWithSchedule? = null,
    @field:WireField(
        tag = 2,
        adapter = "melbedor.TaskResult#ADAPTER",
        schemaIndex = 1,
    )
    public val result: TaskResult? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OptionalTaskWithSchedule, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message =
            "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance, and any omitted argument keeps its current value, including
     * unknownFields.
     */
    public fun copy(
        task: TaskWithSchedule? = this.task,
        result: TaskResult? = this.result,
        unknownFields: ByteString = this.unknownFields,
    ): OptionalTaskWithSchedule = OptionalTaskWithSchedule(task, result, unknownFields)

    /**
     * Unknown bytes count toward equality, and both nested messages are compared with their own
     * equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OptionalTaskWithSchedule) return false
        if (unknownFields != other.unknownFields) return false
        if (task != other.task) return false
        if (result != other.result) return false
        return true
    }

    /**
     * The hash is cached in the base Message field, with 0 marking it as not yet computed. A
     * missing task or result contributes 0, so if unknownFields hashes to 5 and both fields are
     * null, the result is (5*37+0)*37+0 = 6845.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task.hashCode()
            // The local variable named result shadows the property, so the property is read as
            // this.result here.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only present fields are listed, so an instance with neither prints
     * OptionalTaskWithSchedule{}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (this.task != null) result += """task=${this.task}"""
        if (this.result != null) result += """result=${this.result}"""
        return result.joinToString(prefix = "OptionalTaskWithSchedule{", separator = ", ", postfix =
            "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<OptionalTaskWithSchedule> = object : ProtoAdapter<OptionalTaskWithSchedule>(
            FieldEncoding.LENGTH_DELIMITED,
            OptionalTaskWithSchedule::class,
            "type.googleapis.com/melbedor.OptionalTaskWithSchedule",
            Syntax.PROTO_3,
            null,
            "tasks.proto"
        ) {
            // Null fields add no bytes, so a message with neither field and no unknown bytes sizes
            // to 0.
            override fun encodedSize(`value`: OptionalTaskWithSchedule): Int {
                var `size` = value.unknownFields.size
                `size` += TaskWithSchedule.ADAPTER.encodedSizeWithTag(1, value.task)
                `size` += TaskResult.ADAPTER.encodedSizeWithTag(2, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OptionalTaskWithSchedule) {
                TaskWithSchedule.ADAPTER.encodeWithTag(writer, 1, value.task)
                TaskResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front, so these calls are reversed from the forward encoder to
            // produce tag 1, tag 2, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: OptionalTaskWithSchedule) {
                writer.writeBytes(value.unknownFields)
                TaskResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                TaskWithSchedule.ADAPTER.encodeWithTag(writer, 1, value.task)
            }

            // A repeated tag replaces the earlier value instead of combining with it, and
            // unrecognized tags are collected into the returned unknownFields.
            override fun decode(reader: ProtoReader): OptionalTaskWithSchedule {
                var task: TaskWithSchedule? = null
                var result: TaskResult? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> task = TaskWithSchedule.ADAPTER.decode(reader)
                        2 -> result = TaskResult.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OptionalTaskWithSchedule(
                    task = task,
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // Each present nested message is redacted by its own adapter, null fields stay null,
            // and unknown bytes are dropped.
            override fun redact(`value`: OptionalTaskWithSchedule): OptionalTaskWithSchedule = value.copy(
                task = value.task?.let(TaskWithSchedule.ADAPTER::redact),
                result = value.result?.let(TaskResult.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
