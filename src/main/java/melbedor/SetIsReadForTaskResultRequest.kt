package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Unset fields hold their proto3 defaults, an empty id and false, and neither is distinguishable
 * from an explicit default after a round trip.
 */
public class SetIsReadForTaskResultRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "taskResultId",
        schemaIndex = 0,
    )
    public val task_result_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "value",
        schemaIndex = 1,
    )
    public val value_: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetIsReadForTaskResultRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        task_result_id: String = this.task_result_id,
        value_: Boolean = this.value_,
        unknownFields: ByteString = this.unknownFields,
    ): SetIsReadForTaskResultRequest =
            SetIsReadForTaskResultRequest(task_result_id, value_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetIsReadForTaskResultRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (task_result_id != other.task_result_id) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so a message whose hash really is 0
        // recomputes it on each call; that only costs time, since the fields are immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + task_result_id.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """task_result_id=${sanitize(task_result_id)}"""
        result += """value_=$value_"""
        return result.joinToString(prefix = "SetIsReadForTaskResultRequest{", separator = ", ",
            postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SetIsReadForTaskResultRequest> = object :
                ProtoAdapter<SetIsReadForTaskResultRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SetIsReadForTaskResultRequest::class, 
            "type.googleapis.com/melbedor.SetIsReadForTaskResultRequest", 
            PROTO_3, 
            null, 
            "tasks.proto"
        ) {
            override fun encodedSize(value: SetIsReadForTaskResultRequest): Int {
                var size = value.unknownFields.size
                // An empty id adds nothing, which mirrors encode skipping the field; encodedSize
                // and encode must agree or the length prefix will be wrong.
                if (value.task_result_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.task_result_id)
                if (value.value_ != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                        value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SetIsReadForTaskResultRequest) {
                if (value.task_result_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.task_result_id)
                // A false flag is never written, so the wire form carries only what differs from
                // the proto3 default.
                if (value.value_ != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the message from its end backwards, so steps run in the
            // opposite order to the forward encode: unknown fields first, then tag 2, then tag 1,
            // which leaves the same byte order on the wire.
            override fun encode(writer: ReverseProtoWriter, value: SetIsReadForTaskResultRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value_)
                if (value.task_result_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.task_result_id)
            }

            override fun decode(reader: ProtoReader): SetIsReadForTaskResultRequest {
                var task_result_id: String = ""
                var value_: Boolean = false
                // Fields may arrive in any order or repeat; a later tag 1 or 2 overwrites the
                // earlier value. Tags other than 1 and 2 are kept as raw bytes so re-encoding
                // keeps them.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> task_result_id = ProtoAdapter.STRING.decode(reader)
                        2 -> value_ = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SetIsReadForTaskResultRequest(
                    task_result_id = task_result_id,
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped; the id and the flag are kept as they are.
            override fun redact(value: SetIsReadForTaskResultRequest): SetIsReadForTaskResultRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
