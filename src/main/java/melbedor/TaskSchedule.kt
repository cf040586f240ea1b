/*
 * Holds one task schedule as an immutable protobuf message and converts it to and from the proto3
 * wire format. The companion ADAPTER does all the encoding, sizing, decoding and redaction, while
 * the class keeps value equality, a cached hash and a readable string form. encodedSize and both
 * encode methods must skip exactly the same fields, because the size they report is used as the
 * length prefix for the bytes they write. Decoding collects each field into local defaults and
 * builds the message once at the end, keeping any bytes it cannot interpret in unknownFields.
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
 * Most fields use OMIT_IDENTITY, so an empty string, false, TASK_CADENCE_ONCE or a null instant is
 * never written and reads back as that default. day_of_week, day_of_month and day_of_year have no
 * such label and are nullable, so null means absent and a zero or empty value is still sent. Tag 2
 * is not declared, so a tag 2 in the input is kept in unknownFields.
 */
class TaskSchedule(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scheduleId",
        schemaIndex = 0,
    )
    @JvmField
    val schedule_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "melbedor.TaskCadence#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskCadence",
        schemaIndex = 1,
    )
    @JvmField
    val task_cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isEnabled",
        schemaIndex = 2,
    )
    @JvmField
    val is_enabled: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nextRun",
        schemaIndex = 3,
    )
    @JvmField
    val next_run: Instant? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "dayOfWeek",
        schemaIndex = 4,
    )
    @JvmField
    val day_of_week: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "dayOfMonth",
        schemaIndex = 5,
    )
    @JvmField
    val day_of_month: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "dayOfYear",
        schemaIndex = 6,
    )
    @JvmField
    val day_of_year: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "timeOfDay",
        schemaIndex = 7,
    )
    @JvmField
    val time_of_day: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    @JvmField
    val timezone: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isCompleted",
        schemaIndex = 9,
    )
    @JvmField
    val is_completed: Boolean = false,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endDate",
        schemaIndex = 10,
    )
    @JvmField
    val end_date: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskSchedule, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers, and calling it always throws, so new values are made with the
    // constructor or copy.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so only the named arguments change, and
    // unknownFields carries over unless replaced.
    fun copy(
        schedule_id: String = this.schedule_id,
        task_cadence: TaskCadence = this.task_cadence,
        is_enabled: Boolean = this.is_enabled,
        next_run: Instant? = this.next_run,
        day_of_week: Int? = this.day_of_week,
        day_of_month: Int? = this.day_of_month,
        day_of_year: String? = this.day_of_year,
        time_of_day: String = this.time_of_day,
        timezone: String = this.timezone,
        is_completed: Boolean = this.is_completed,
        end_date: Instant? = this.end_date,
        unknownFields: ByteString = this.unknownFields,
    ): TaskSchedule = TaskSchedule(schedule_id, task_cadence, is_enabled, next_run, day_of_week,
        day_of_month, day_of_year, time_of_day, timezone, is_completed, end_date, unknownFields)

    // Compares identity first, then type, then unknownFields and every declared field, so two
    // schedules that differ only in preserved unknown bytes are not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TaskSchedule) return false
        if (unknownFields != other.unknownFields) return false
        if (schedule_id != other.schedule_id) return false
        if (task_cadence != other.task_cadence) return false
        if (is_enabled != other.is_enabled) return false
        if (next_run != other.next_run) return false
        if (day_of_week != other.day_of_week) return false
        if (day_of_month != other.day_of_month) return false
        if (day_of_year != other.day_of_year) return false
        if (time_of_day != other.time_of_day) return false
        if (timezone != other.timezone) return false
        if (is_completed != other.is_completed) return false
        if (end_date != other.end_date) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // schedule whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, with null contributing 0.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + schedule_id.hashCode()
            result = result * 37 + task_cadence.hashCode()
            result = result * 37 + is_enabled.hashCode()
            // next_run is nullable, so null adds 0 instead of calling hashCode on it.
            result = result * 37 + (next_run?.hashCode() ?: 0)
            result = result * 37 + (day_of_week?.hashCode() ?: 0)
            result = result * 37 + (day_of_month?.hashCode() ?: 0)
            result = result * 37 + (day_of_year?.hashCode() ?: 0)
            result = result * 37 + time_of_day.hashCode()
            result = result * 37 + timezone.hashCode()
            result = result * 37 + is_completed.hashCode()
            result = result * 37 + (end_date?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // String fields pass through sanitize, nullable fields are left out while null, and non-null
    // fields are always listed even at their defaults, giving for example
    // TaskSchedule{schedule_id=a, task_cadence=TASK_CADENCE_ONCE, is_enabled=false, time_of_day=,
    // timezone=, is_completed=false}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """schedule_id=${sanitize(schedule_id)}"""
        result += """task_cadence=$task_cadence"""
        result += """is_enabled=$is_enabled"""
        if (next_run != null) result += """next_run=$next_run"""
        if (day_of_week != null) result += """day_of_week=$day_of_week"""
        if (day_of_month != null) result += """day_of_month=$day_of_month"""
        if (day_of_year != null) result += """day_of_year=${sanitize(day_of_year)}"""
        result += """time_of_day=${sanitize(time_of_day)}"""
        result += """timezone=${sanitize(timezone)}"""
        result += """is_completed=$is_completed"""
        if (end_date != null) result += """end_date=$end_date"""
        return result.joinToString(prefix = "TaskSchedule{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The adapter declares the message as length-delimited so it can be nested inside other
         * messages, gives the type URL used when it is packed into Any, marks it as proto3 and
         * names its source file as tasks.proto.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<TaskSchedule> = object : ProtoAdapter<TaskSchedule>(
            FieldEncoding.LENGTH_DELIMITED, 
            TaskSchedule::class, 
            "type.googleapis.com/melbedor.TaskSchedule", 
            Syntax.PROTO_3, 
            null, 
            "tasks.proto"
        ) {
            // Starts from the size of the preserved unknown bytes and adds each field under the
            // same conditions encode uses. A mismatch here would make the length prefix disagree
            // with the bytes actually written.
            override fun encodedSize(`value`: TaskSchedule): Int {
                var size = value.unknownFields.size
                if (value.schedule_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.schedule_id)
                if (value.task_cadence != TaskCadence.TASK_CADENCE_ONCE) size += TaskCadence.ADAPTER.encodedSizeWithTag(3, value.task_cadence)
                if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_enabled)
                if (value.next_run != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.next_run)
                // There is no default check here, because a null value contributes nothing and any
                // non-null value, 0 included, is counted.
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.day_of_week)
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.day_of_month)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.day_of_year)
                if (value.time_of_day != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.time_of_day)
                if (value.timezone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.timezone)
                if (value.is_completed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_completed)
                if (value.end_date != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(12, value.end_date)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last, so unrecognised
            // data survives a decode and re-encode.
            override fun encode(writer: ProtoWriter, `value`: TaskSchedule) {
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
                if (value.task_cadence != TaskCadence.TASK_CADENCE_ONCE) TaskCadence.ADAPTER.encodeWithTag(writer, 3, value.task_cadence)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_enabled)
                if (value.next_run != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.next_run)
                // A day_of_week of 0 is written here even though is_enabled false is not, which
                // lets a reader tell 0 apart from an unset field.
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.day_of_week)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.day_of_month)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.day_of_year)
                if (value.time_of_day != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.time_of_day)
                if (value.timezone != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.timezone)
                if (value.is_completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_completed)
                if (value.end_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 12, value.end_date)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written from the
            // highest tag down and unknownFields first. The finished bytes then come out in the
            // same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: TaskSchedule) {
                writer.writeBytes(value.unknownFields)
                if (value.end_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 12, value.end_date)
                if (value.is_completed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_completed)
                if (value.timezone != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.timezone)
                if (value.time_of_day != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.time_of_day)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.day_of_year)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.day_of_month)
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.day_of_week)
                if (value.next_run != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.next_run)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_enabled)
                if (value.task_cadence != TaskCadence.TASK_CADENCE_ONCE) TaskCadence.ADAPTER.encodeWithTag(writer, 3, value.task_cadence)
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
            }

            // Every local starts at the constructor default, so an empty input decodes to a
            // schedule equal to TaskSchedule(). If a tag appears more than once, the last value
            // read overwrites the earlier ones.
            override fun decode(reader: ProtoReader): TaskSchedule {
                var schedule_id: String = ""
                var task_cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE
                var is_enabled: Boolean = false
                var next_run: Instant? = null
                var day_of_week: Int? = null
                var day_of_month: Int? = null
                var day_of_year: String? = null
                var time_of_day: String = ""
                var timezone: String = ""
                var is_completed: Boolean = false
                var end_date: Instant? = null
                // forEachTag runs the block once per field and returns the bytes gathered by
                // addUnknownField and readUnknownField, which become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> schedule_id = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no matching TaskCadence constant does not fail the
                        // decode. It is stored as an unknown varint under tag 3, and task_cadence
                        // keeps whatever value it held before.
                        3 -> try { task_cadence = TaskCadence.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                        5 -> next_run = ProtoAdapter.INSTANT.decode(reader)
                        6 -> day_of_week = ProtoAdapter.INT32.decode(reader)
                        7 -> day_of_month = ProtoAdapter.INT32.decode(reader)
                        8 -> day_of_year = ProtoAdapter.STRING.decode(reader)
                        9 -> time_of_day = ProtoAdapter.STRING.decode(reader)
                        10 -> timezone = ProtoAdapter.STRING.decode(reader)
                        11 -> is_completed = ProtoAdapter.BOOL.decode(reader)
                        12 -> end_date = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is built only after every tag has been consumed, so a reader error
                // partway through yields no partial schedule.
                return TaskSchedule(
                    schedule_id = schedule_id,
                    task_cadence = task_cadence,
                    is_enabled = is_enabled,
                    next_run = next_run,
                    day_of_week = day_of_week,
                    day_of_month = day_of_month,
                    day_of_year = day_of_year,
                    time_of_day = time_of_day,
                    timezone = timezone,
                    is_completed = is_completed,
                    end_date = end_date,
                    unknownFields = unknownFields
                )
            }

            // Only the two instants are passed through the INSTANT adapter's redact, and only when
            // they are non-null. unknownFields is emptied, while the strings, flags, enum and day
            // fields are copied as they are.
            override fun redact(`value`: TaskSchedule): TaskSchedule = value.copy(
                next_run = value.next_run?.let(ProtoAdapter.INSTANT::redact),
                end_date = value.end_date?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of the class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
