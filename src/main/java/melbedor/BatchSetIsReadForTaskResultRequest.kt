/*
 * Carries a list of task result ids and one boolean, and converts the pair to and from protobuf
 * bytes through the companion ADAPTER. Every instance, whether it comes from the constructor, copy
 * or decode, passes its list through immutableCopyOf before storing it. The ids travel as repeated
 * tag 1, with one tagged string per element, and the boolean travels as tag 2, which is left out
 * when false. Bytes under unrecognised tags are kept in unknownFields and written after the known
 * fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BatchSetIsReadForTaskResultRequest(
    task_result_ids: List<String> = emptyList(),
    value_: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchSetIsReadForTaskResultRequest, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "taskResultIds",
        schemaIndex = 0
    )
    val task_result_ids: List<String> = immutableCopyOf("task_result_ids", task_result_ids)

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "value",
        schemaIndex = 1
    )
    /**
     * The Kotlin property is named value_, while the annotation records the declared field name
     * value; unlike tag 1, it sets no jsonName.
     */
    val value_: Boolean = value_

    @Deprecated(message =
    "Shouldn't be used in Kotlin")
    /**
     * This always throws AssertionError; use copy or the constructor instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchSetIsReadForTaskResultRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (task_result_ids != other.task_result_ids) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // A list's hash depends on its elements in order, so the same ids in a different order
            // give a different hash, just as they fail equals.
            result =
                (unknownFields.hashCode() * 37 + task_result_ids.hashCode()) * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty id list is left out of the text, so a request with no ids prints as
        // BatchSetIsReadForTaskResultRequest{value_=false}.
        if (task_result_ids.isNotEmpty()) result +=
            """task_result_ids=${sanitize(task_result_ids)}"""
        result += """value_=$value_"""
        return result.joinToString(prefix = """BatchSetIsReadForTaskResultRequest{""", separator =
            """, """, postfix = """}""")
    }

    fun copy(
        task_result_ids: List<String> = this.task_result_ids,
        value_: Boolean = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): BatchSetIsReadForTaskResultRequest =
        BatchSetIsReadForTaskResultRequest(task_result_ids, value_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BatchSetIsReadForTaskResultRequest> = object :
                ProtoAdapter<BatchSetIsReadForTaskResultRequest>(
            FieldEncoding.LENGTH_DELIMITED, BatchSetIsReadForTaskResultRequest::class,
            "type.googleapis.com/melbedor.BatchSetIsReadForTaskResultRequest", Syntax.PROTO_3,
            null, "tasks.proto"
        ) {
            override fun encodedSize(value: BatchSetIsReadForTaskResultRequest): Int {
                var size = value.unknownFields.size
                // No presence check is needed here, because an empty list adds 0 bytes. Example:
                // ids "a" and "bc" cost 1+1+1 and 1+1+2 bytes, 7 in all, and value_ true adds 2
                // more.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1,
                    value.task_result_ids)
                if (value.value_) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                    value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatchSetIsReadForTaskResultRequest) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.task_result_ids)
                if (value.value_) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter,
                                value: BatchSetIsReadForTaskResultRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.value_) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
                // This is written last so that, in the reverse writer's back-to-front buffer, the
                // ids come first in the output, as they do in the forward encode.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.task_result_ids)
            }

            override fun decode(reader: ProtoReader): BatchSetIsReadForTaskResultRequest {
                val task_result_ids = mutableListOf<String>()
                var value_: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 appends one element, so ids keep their wire
                        // order and duplicates are kept; for tag 2, the last occurrence wins.
                        1 -> task_result_ids.add(ProtoAdapter.STRING.decode(reader))
                        2 -> value_ = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchSetIsReadForTaskResultRequest(
                    task_result_ids = task_result_ids,
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the ids and value_ are kept as they are.
            override fun redact(value: BatchSetIsReadForTaskResultRequest):
                    BatchSetIsReadForTaskResultRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
