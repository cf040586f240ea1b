/*
 * Represents a proto3 response carrying one int32 count, num_deleted, and serializes it through
 * the Wire library's ProtoAdapter. All encoding, decoding and sizing go through the companion
 * ADAPTER, which the base Message class receives at construction. A count of 0 is left out of the
 * bytes and restored as 0 on decode, and unrecognized tags are kept in unknownFields.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * num_deleted is 0 by default, so a response reporting zero and one missing the field decode
 * identically.
 */
class DeleteAllMemoriesV2Response(
    @field:WireField(jsonName = "numDeleted", tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val num_deleted: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteAllMemoriesV2Response, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    fun copy(
        num_deleted: Int = this.num_deleted,
        unknownFields: ByteString = this.unknownFields
    ): DeleteAllMemoriesV2Response = DeleteAllMemoriesV2Response(
        num_deleted = num_deleted,
        unknownFields = unknownFields
    )

    /**
     * Equal only when the count and the preserved unknown bytes both match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteAllMemoriesV2Response) return false
        if (unknownFields != other.unknownFields) return false
        if (num_deleted != other.num_deleted) return false
        return true
    }

    /**
     * Starts from the unknown bytes' hash and folds in the count with multiplier 37; the result is
     * cached, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + num_deleted.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The count is printed as is; unknownFields is not included.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """num_deleted=$num_deleted"""
        return result.joinToString(prefix = "DeleteAllMemoriesV2Response{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<DeleteAllMemoriesV2Response> = object : ProtoAdapter<DeleteAllMemoriesV2Response>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeleteAllMemoriesV2Response::class,
            "type.googleapis.com/pellevo.DeleteAllMemoriesV2Response",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // INT32 is a plain varint, so num_deleted = 5 costs 1 key byte + 1 value byte = 2,
            // while any negative value is sign-extended to a 10-byte varint, giving 11.
            override fun encodedSize(value: DeleteAllMemoriesV2Response): Int {
                return value.num_deleted.let { if (it != 0) ProtoAdapter.INT32.encodedSizeWithTag(1, it) else 0 } + value.unknownFields.size

            }

            override fun encode(writer: ProtoWriter, value: DeleteAllMemoriesV2Response) {
                if (value.num_deleted != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.num_deleted)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first because ReverseProtoWriter writes backwards, which leaves
            // them after tag 1 in the final output.
            override fun encode(writer: ReverseProtoWriter, value: DeleteAllMemoriesV2Response) {
                writer.writeBytes(value.unknownFields)
                if (value.num_deleted != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.num_deleted)
            }

            override fun decode(reader: ProtoReader): DeleteAllMemoriesV2Response {
                var num_deleted: Int = 0
                // A repeated tag 1 overwrites the earlier count; every other tag is stored through
                // readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> num_deleted = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeleteAllMemoriesV2Response(
                    num_deleted = num_deleted,
                    unknownFields = unknownFields
                )
            }

            // Keeps num_deleted and drops only the unknown bytes.
            override fun redact(value: DeleteAllMemoriesV2Response): DeleteAllMemoriesV2Response = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
