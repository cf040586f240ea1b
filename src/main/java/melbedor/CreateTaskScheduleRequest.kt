/*
 * Holds a proto3 request message and converts it to and from the protobuf wire format through the
 * companion ADAPTER. Its fields are a cadence enum, an enabled flag, three schedule strings and
 * three optional day values. Encoding first sizes the message with encodedSize, then writes it
 * either forward with ProtoWriter or backward with ReverseProtoWriter, and both paths produce the
 * same bytes. decode starts every field at its default, accepts tags in any order and builds an
 * immutable instance. Bytes for tags it does not recognize are kept in unknownFields, which take
 * part in equality, hashing and re-encoding.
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
import com.squareup.wire.internal.sanitize

/**
 * The five OMIT_IDENTITY fields are non-null, and when they hold their default they are left off
 * the wire. The three day fields are nullable, so an unset value (null) stays distinct from an
 * explicit 0 or empty string. Instances are immutable, and changes go through copy.
 */
class CreateTaskScheduleRequest(
    @field:WireField(
        tag = 2,
        adapter = "melbedor.TaskCadence#ADAPTER",
        jsonName = "taskCadence",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val task_cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isEnabled",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val is_enabled: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "isoUtcSchedule",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val iso_utc_schedule: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val timezone: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "timeOfDay",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val time_of_day: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "dayOfWeek",
        schemaIndex = 5,
    )
    val day_of_week: Int? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "dayOfMonth",
        schemaIndex = 6,
    )
    val day_of_month: Int? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "dayOfYear",
        schemaIndex = 7,
    )
    val day_of_year: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTaskScheduleRequest, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError, so new values must be made with the constructor or with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateTaskScheduleRequest) return false
        // Preserved unknown bytes are compared before the known fields. Two messages with
        // identical known fields but different unknown data are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        return task_cadence == other.task_cadence &&
            is_enabled == other.is_enabled &&
            iso_utc_schedule == other.iso_utc_schedule &&
            timezone == other.timezone &&
            time_of_day == other.time_of_day &&
            day_of_week == other.day_of_week &&
            day_of_month == other.day_of_month &&
            day_of_year == other.day_of_year
    }

    // The result is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed. A hash that really comes out as 0 is simply recomputed on each call, and it is
    // still correct.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_cadence.hashCode()
            result = result * 37 + is_enabled.hashCode()
            result = result * 37 + iso_utc_schedule.hashCode()
            result = result * 37 + timezone.hashCode()
            result = result * 37 + time_of_day.hashCode()
            // A null day field adds 0, so a null day_of_week and an explicit 0 hash the same at
            // this step. equals still tells them apart.
            result = result * 37 + (day_of_week?.hashCode() ?: 0)
            result = result * 37 + (day_of_month?.hashCode() ?: 0)
            result = result * 37 + (day_of_year?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // The five non-null fields always appear in the output. The day fields appear only when set,
    // and string values are passed through sanitize before being joined.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """task_cadence=$task_cadence"""
        result += """is_enabled=$is_enabled"""
        result += """iso_utc_schedule=${sanitize(iso_utc_schedule)}"""
        result += """timezone=${sanitize(timezone)}"""
        result += """time_of_day=${sanitize(time_of_day)}"""
        if (day_of_week != null) result += """day_of_week=$day_of_week"""
        if (day_of_month != null) result += """day_of_month=$day_of_month"""
        if (day_of_year != null) result += """day_of_year=${sanitize(day_of_year)}"""
        return result.joinToString(prefix = "CreateTaskScheduleRequest{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so copy(is_enabled = true) changes only that
    // flag. It also carries over unknownFields unless a replacement is passed.
    fun copy(
        task_cadence: TaskCadence = this.task_cadence,
        is_enabled: Boolean = this.is_enabled,
        iso_utc_schedule: String = this.iso_utc_schedule,
        timezone: String = this.timezone,
        time_of_day: String = this.time_of_day,
        day_of_week: Int? = this.day_of_week,
        day_of_month: Int? = this.day_of_month,
        day_of_year: String? = this.day_of_year,
        unknownFields: ByteString = this.unknownFields,
    ): CreateTaskScheduleRequest = CreateTaskScheduleRequest(task_cadence, is_enabled, iso_utc_schedule, timezone,
            time_of_day, day_of_week, day_of_month, day_of_year, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a static field for Java callers. The arguments set
        // LENGTH_DELIMITED encoding for embedding, the type URL, proto3 syntax, a null identity
        // value and the source file name.
        @JvmField
        val ADAPTER: ProtoAdapter<CreateTaskScheduleRequest> = object :
                ProtoAdapter<CreateTaskScheduleRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateTaskScheduleRequest::class, 
            "type.googleapis.com/melbedor.CreateTaskScheduleRequest", 
            Syntax.PROTO_3, 
            null, 
            "tasks.proto"
        ) {
            // The total must equal the byte count that encode writes, because writers rely on it
            // for length prefixes. For example, is_enabled = true adds 2 bytes: one key byte for
            // tag 3 plus one varint byte. A message with all defaults and no unknown fields sizes
            // to 0.
            override fun encodedSize(value: CreateTaskScheduleRequest): Int {
                var size = value.unknownFields.size
                if (value.task_cadence != TaskCadence.TASK_CADENCE_ONCE) size += TaskCadence.ADAPTER.encodedSizeWithTag(2, value.task_cadence)
                if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_enabled)
                if (value.iso_utc_schedule != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.iso_utc_schedule)
                if (value.timezone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.timezone)
                if (value.time_of_day != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.time_of_day)
                // For a null value, the adapter's encodedSizeWithTag returns 0. A non-null 0 still
                // counts, for example 2 bytes for day_of_week = 0.
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.day_of_week)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.day_of_month)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.day_of_year)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: CreateTaskScheduleRequest) {
                if (value.task_cadence != TaskCadence.TASK_CADENCE_ONCE) TaskCadence.ADAPTER.encodeWithTag(writer, 2, value.task_cadence)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_enabled)
                if (value.iso_utc_schedule != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.iso_utc_schedule)
                if (value.timezone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.timezone)
                if (value.time_of_day != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.time_of_day)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.day_of_week)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.day_of_month)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.day_of_year)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end. The steps therefore run in exactly
            // the opposite order of the forward encode: unknown bytes go first here so that they
            // land last in the output.
            override fun encode(writer: ReverseProtoWriter, value: CreateTaskScheduleRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.day_of_year)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.day_of_month)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.day_of_week)
                if (value.time_of_day != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.time_of_day)
                if (value.timezone != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.timezone)
                if (value.iso_utc_schedule != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.iso_utc_schedule)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_enabled)
                if (value.task_cadence != TaskCadence.TASK_CADENCE_ONCE) TaskCadence.ADAPTER.encodeWithTag(writer, 2, value.task_cadence)
            }

            // Each local starts at the value used when a tag is absent. When a tag repeats, the
            // later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): CreateTaskScheduleRequest {
                var task_cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE
                var is_enabled: Boolean = false
                var iso_utc_schedule: String = ""
                var timezone: String = ""
                var time_of_day: String = ""
                var day_of_week: Int? = null
                var day_of_month: Int? = null
                var day_of_year: String? = null
                // forEachTag runs the block once per field and returns the bytes that
                // readUnknownField and addUnknownField collected.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that TaskCadence does not know is not dropped. It is
                        // stored as a varint unknown field under tag 2, so it survives
                        // re-encoding, and task_cadence keeps its previous value.
                        2 -> try { task_cadence = TaskCadence.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        3 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                        4 -> iso_utc_schedule = ProtoAdapter.STRING.decode(reader)
                        5 -> timezone = ProtoAdapter.STRING.decode(reader)
                        6 -> time_of_day = ProtoAdapter.STRING.decode(reader)
                        7 -> day_of_week = ProtoAdapter.INT32.decode(reader)
                        8 -> day_of_month = ProtoAdapter.INT32.decode(reader)
                        9 -> day_of_year = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateTaskScheduleRequest(task_cadence, is_enabled, iso_utc_schedule, timezone, time_of_day,
                        day_of_week, day_of_month, day_of_year, unknownFields)
            }

            // Only unknownFields is cleared. None of the known fields is marked for redaction, so
            // all of their values are kept.
            override fun redact(value: CreateTaskScheduleRequest): CreateTaskScheduleRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serialVersionUID of 0 is used for the Java serialization that Message supports.
        private const val serialVersionUID: Long = 0L
    }
}
