/*
 * getTaskResultsRequest is a proto3 request message holding a task id and two integers, and its
 * companion ADAPTER encodes and decodes it while keeping unrecognised tags in unknownFields. All
 * three fields use implicit presence, so an empty task_id or a zero next_page or limit is never
 * written and decodes back as that default. A receiver therefore cannot tell 0 from unset.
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
import okio.ByteString

/**
 * With no arguments every field is at its default, and the message encodes to zero bytes unless
 * unknownFields is non-empty.
 */
class getTaskResultsRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "taskId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val task_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "nextPage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val next_page: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val limit: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<getTaskResultsRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, and the hidden deprecation blocks Kotlin callers, who use copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Requests with the same task_id, next_page and limit still differ if only one carries extra
     * unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is getTaskResultsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (task_id != other.task_id) return false
        if (next_page != other.next_page) return false
        if (limit != other.limit) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 marks not yet computed. It
     * folds in unknownFields, task_id, next_page and limit in that order, multiplying by 37 at
     * each step.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_id.hashCode()
            result = result * 37 + next_page.hashCode()
            result = result * 37 + limit.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * All three fields are printed even at their defaults, and only task_id goes through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """task_id=${sanitize(task_id)}"""
        result += """next_page=$next_page"""
        result += """limit=$limit"""
        return result.joinToString(prefix = "getTaskResultsRequest{", separator = ", ", postfix = "}")
    }

    /**
     * unknownFields is carried over unless a replacement is passed.
     */
    fun copy(
        task_id: String = this.task_id,
        next_page: Int = this.next_page,
        limit: Int = this.limit,
        unknownFields: ByteString = this.unknownFields
    ): getTaskResultsRequest = getTaskResultsRequest(task_id, next_page, limit, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<getTaskResultsRequest> = object : ProtoAdapter<getTaskResultsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            getTaskResultsRequest::class, 
            "type.googleapis.com/melbedor.getTaskResultsRequest", 
            Syntax.PROTO_3, 
            null, 
            "tasks.proto"
        ) {
            // A skipped field adds nothing, matching the encode conditions. Example: next_page = 3
            // costs 2 bytes, a key plus one varint byte. A negative value such as -1 costs 11,
            // because INT32 sign-extends negatives to a ten-byte varint.
            override fun encodedSize(`value`: getTaskResultsRequest): Int {
                var size = value.unknownFields.size
                if (value.task_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
                if (value.next_page != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.next_page)
                if (value.limit != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit)
                return size
            }

            // Tags are written in ascending order, with the unknown bytes appended after them.
            override fun encode(writer: ProtoWriter, `value`: getTaskResultsRequest) {
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
                if (value.next_page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_page)
                if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so these steps run last to first and produce
            // the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: getTaskResultsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
                if (value.next_page != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.next_page)
                if (value.task_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
            }

            // Missing fields keep their defaults, and a repeated tag keeps the last value read.
            // Any other tag is stored by readUnknownField in the bytes that forEachTag returns.
            override fun decode(reader: ProtoReader): getTaskResultsRequest {
                var task_id: String = ""
                var next_page: Int = 0
                var limit: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> task_id = ProtoAdapter.STRING.decode(reader)
                        2 -> next_page = ProtoAdapter.INT32.decode(reader)
                        3 -> limit = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return getTaskResultsRequest(
                    task_id = task_id,
                    next_page = next_page,
                    limit = limit,
                    unknownFields = unknownFields
                )
            }

            // No known field is redacted, so this only clears unknownFields.
            override fun redact(`value`: getTaskResultsRequest): getTaskResultsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
