/*
 * Models a proto3 request holding a schedule id string and an enabled flag, with a companion
 * ProtoAdapter that measures, writes, reads and redacts it. Both encoders skip a field that holds
 * its default (empty string or false), so a default instance encodes to nothing but its
 * unknown-field bytes. Decoding starts from those defaults, fills fields by tag and keeps other
 * tags as unknown bytes, which equals, hashCode and the encoders carry along.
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
 * OMIT_IDENTITY makes a default value count as absent on the wire; unknownFields holds bytes of
 * tags this class does not know.
 */
class PauseTaskScheduleRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scheduleId",
        schemaIndex = 0,
    )
    val schedule_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isEnabled",
        schemaIndex = 1,
    )
    val is_enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PauseTaskScheduleRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed instance must come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        schedule_id: String = this.schedule_id,
        is_enabled: Boolean = this.is_enabled,
        unknownFields: ByteString = this.unknownFields,
    ): PauseTaskScheduleRequest = PauseTaskScheduleRequest(schedule_id, is_enabled, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PauseTaskScheduleRequest) return false
        // Leftover bytes count toward equality: same id and flag but different unknown tags are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (schedule_id != other.schedule_id) return false
        if (is_enabled != other.is_enabled) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, 0 meaning not yet computed, so a true
        // hash of 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + schedule_id.hashCode()
            // Boolean hashes are 1231 for true and 1237 for false, so two requests differing only
            // in the flag hash 6 apart, modulo 2^32.
            result = result * 37 + is_enabled.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """schedule_id=${sanitize(schedule_id)}"""
        result += """is_enabled=$is_enabled"""
        return result.joinToString(prefix = "PauseTaskScheduleRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PauseTaskScheduleRequest> = object : ProtoAdapter<PauseTaskScheduleRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            PauseTaskScheduleRequest::class,
            "type.googleapis.com/melbedor.PauseTaskScheduleRequest",
            Syntax.PROTO_3,
            null,
            "tasks.proto"
        ) {
            override fun encodedSize(value: PauseTaskScheduleRequest): Int {
                // Must equal what encode writes. Example: schedule_id "abc" costs 1 key byte, 1
                // length byte and 3 data bytes, 5 in all; is_enabled true adds 2, total 7 with no
                // unknown bytes.
                var size = value.unknownFields.size
                if (value.schedule_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.schedule_id)
                if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_enabled)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PauseTaskScheduleRequest) {
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PauseTaskScheduleRequest) {
                // The reverse writer fills from the end backward, so steps run opposite to the
                // forward encode to yield the same bytes.
                writer.writeBytes(value.unknownFields)
                if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
                if (value.schedule_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
            }

            override fun decode(reader: ProtoReader): PauseTaskScheduleRequest {
                var schedule_id: String = ""
                var is_enabled: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites, so the last value in the input wins.
                        1 -> schedule_id = ProtoAdapter.STRING.decode(reader)
                        2 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PauseTaskScheduleRequest(
                    schedule_id = schedule_id,
                    is_enabled = is_enabled,
                    unknownFields = unknownFields
                )
            }

            // Neither field is marked redacted, so only the unknown bytes are dropped.
            override fun redact(value: PauseTaskScheduleRequest): PauseTaskScheduleRequest =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
