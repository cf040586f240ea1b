/*
 * Carries a single yes/no answer as a proto3 message with one boolean at tag 1, along with any
 * unrecognised bytes read with it. The companion ADAPTER encodes and decodes it, and its size
 * calculation, forward writer and reverse writer must all agree that false produces no field at
 * all. Values are immutable, and copy makes a changed instance.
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

class GetConversationExistsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val exists: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationExistsResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are not available",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError, so copy is the way to change a
     * value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetConversationExistsResponse) return false
        // The preserved unknown bytes must match as well, so two responses with the same exists
        // value can still be unequal.
        if (unknownFields != other.unknownFields) return false
        if (exists != other.exists) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false, so this last term is what
            // separates the two answers. A cached value of 0 means the hash has not been computed
            // yet.
            result = result * 37 + exists.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ("exists=" + exists)
        return result.joinToString(prefix = "GetConversationExistsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        exists: Boolean = this.exists,
        unknownFields: ByteString = this.unknownFields,
    ): GetConversationExistsResponse = GetConversationExistsResponse(exists, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetConversationExistsResponse> = object :
            ProtoAdapter<GetConversationExistsResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                GetConversationExistsResponse::class, 
                "type.googleapis.com/pellevo.GetConversationExistsResponse", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
            ) {
            override fun encodedSize(`value`: GetConversationExistsResponse): Int {
                var size = value.unknownFields.size
                // False is the proto3 default and writes nothing, so an empty message and one
                // holding false encode to the same bytes. True costs 2 bytes: the tag key 8 and
                // the value 1.
                if (value.exists) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.exists)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetConversationExistsResponse) {
                if (value.exists) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds from the end, so the unknown bytes written first land after field
            // 1 in the output.
            override fun encode(writer: ReverseProtoWriter, `value`: GetConversationExistsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.exists) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exists)
            }

            override fun decode(reader: ProtoReader): GetConversationExistsResponse {
                var exists: Boolean = false
                // An absent tag 1 leaves exists false, which is how a skipped false from the
                // encode side comes back. Later duplicates of tag 1 replace earlier ones.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> exists = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetConversationExistsResponse(
                    exists = exists,
                    unknownFields = unknownFields,
                )
            }

            // Only the unknown bytes are cleared; exists is kept.
            override fun redact(`value`: GetConversationExistsResponse): GetConversationExistsResponse = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
