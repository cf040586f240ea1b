/*
 * Carries a single companion_id string as a proto3 request message and serializes it with the Wire
 * library. The companion ADAPTER handles sizing, forward and reverse encoding, decoding and
 * redaction, while the base Message class uses it to turn the instance into bytes. An empty
 * companion_id is never written, and tags it does not recognize are kept in unknownFields and
 * written back after the known field.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * companion_id defaults to empty, and decode returns that same default when tag 1 is missing;
 * jsonName maps it to companionId in JSON.
 */
class DeleteAllMemoriesV2Request(
    @field:WireField(jsonName = "companionId", tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val companion_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteAllMemoriesV2Request, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Returns a new instance; omitted arguments keep this instance's values, including the unknown
     * bytes.
     */
    fun copy(
        companion_id: String = this.companion_id,
        unknownFields: ByteString = this.unknownFields
    ): DeleteAllMemoriesV2Request = DeleteAllMemoriesV2Request(
        companion_id = companion_id,
        unknownFields = unknownFields
    )

    /**
     * Equality takes the unknown bytes into account as well as companion_id.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteAllMemoriesV2Request) return false
        if (unknownFields != other.unknownFields) return false
        if (companion_id != other.companion_id) return false
        return true
    }

    /**
     * The hash is computed once and stored in the base class; 0 serves as the not-computed marker.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + companion_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """companion_id=${sanitize(companion_id)}"""
        return result.joinToString(prefix = "DeleteAllMemoriesV2Request{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<DeleteAllMemoriesV2Request> = object : ProtoAdapter<DeleteAllMemoriesV2Request>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeleteAllMemoriesV2Request::class,
            "type.googleapis.com/pellevo.DeleteAllMemoriesV2Request",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Example: a companion_id of 36 ASCII characters costs 1 key byte + 1 length byte + 36
            // = 38; an empty id costs 0, so an empty message with no unknown bytes has size 0.
            override fun encodedSize(value: DeleteAllMemoriesV2Request): Int {
                return value.companion_id.let { if (it != "") ProtoAdapter.STRING.encodedSizeWithTag(1, it) else 0 } + value.unknownFields.size

            }

            override fun encode(writer: ProtoWriter, value: DeleteAllMemoriesV2Request) {
                if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.companion_id)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse order because ReverseProtoWriter prepends, giving the same byte
            // layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: DeleteAllMemoriesV2Request) {
                writer.writeBytes(value.unknownFields)
                if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.companion_id)
            }

            override fun decode(reader: ProtoReader): DeleteAllMemoriesV2Request {
                var companion_id: String = ""
                // Any tag other than 1 is read with readUnknownField and returned by forEachTag,
                // so tags this class does not know survive a decode and re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> companion_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeleteAllMemoriesV2Request(
                    companion_id = companion_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes; companion_id survives.
            override fun redact(value: DeleteAllMemoriesV2Request): DeleteAllMemoriesV2Request = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
