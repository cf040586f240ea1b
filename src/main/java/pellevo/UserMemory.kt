/*
 * Holds a conversation id and summary as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER, which the constructor hands to the Message base
 * along with any unrecognized bytes. Decoding collects tags into locals and builds one instance at
 * the end; encoding skips empty strings, so an empty field and an absent one read back the same.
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
 * unknownFields keeps the bytes of tags this class does not know, so they survive a decode and
 * re-encode.
 */
class UserMemory(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter\u0023STRING",
        jsonName = "convoId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val convo_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter\u0023STRING",
        jsonName = "convoSummary",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val convo_summary: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserMemory, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws; use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps its value, including unknownFields; redact passes only that one.
     */
    fun copy(
        convo_id: String = this.convo_id,
        convo_summary: String = this.convo_summary,
        unknownFields: ByteString = this.unknownFields,
    ): UserMemory = UserMemory(convo_id, convo_summary, unknownFields)

    /**
     * Unknown bytes count too, so equal known fields with different unrecognized data are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserMemory) return false
        if (unknownFields != other.unknownFields) return false
        if (convo_id != other.convo_id) return false
        if (convo_summary != other.convo_summary) return false
        return true
    }

    /**
     * Cached in the base class field with 0 meaning not yet computed, so a hash that truly comes
     * out 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + convo_id.hashCode()
            result = result * 37 + convo_summary.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields are always listed, even when empty, and unknownFields is never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """convo_id=${sanitize(convo_id)}"""
        result += """convo_summary=${sanitize(convo_summary)}"""
        return result.joinToString(prefix = "UserMemory{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserMemory> = run {
            val adapter = object : ProtoAdapter<UserMemory>(
                FieldEncoding.LENGTH_DELIMITED,
                UserMemory::class,
                "type.googleapis.com/pellevo.UserMemory",
                Syntax.PROTO_3,
                null,
                "chat.proto"
            ) {
                // Must match what encode writes. For convo_id "abc": one key byte (tag 1,
                // length-delimited), one length byte and three data bytes, giving 5.
                override fun encodedSize(`value`: UserMemory): Int {
                    var size = value.unknownFields.size
                    if (value.convo_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.convo_id)
                    if (value.convo_summary != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.convo_summary)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: UserMemory) {
                    if (value.convo_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.convo_id)
                    if (value.convo_summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.convo_summary)
                    writer.writeBytes(value.unknownFields)
                }

                // This writer fills from the end, so fields go in reverse order to give the same
                // layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: UserMemory) {
                    writer.writeBytes(value.unknownFields)
                    if (value.convo_summary != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.convo_summary)
                    if (value.convo_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.convo_id)
                }

                // A repeated tag keeps its last value; any other tag is copied into the unknown
                // bytes that forEachTag returns.
                override fun decode(reader: ProtoReader): UserMemory {
                    var convo_id: String = ""
                    var convo_summary: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> convo_id = ProtoAdapter.STRING.decode(reader)
                            2 -> convo_summary = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return UserMemory(
                        convo_id = convo_id,
                        convo_summary = convo_summary,
                        unknownFields = unknownFields
                    )
                }

                // Neither string is redacted; only the unknown bytes are cleared.
                override fun redact(`value`: UserMemory): UserMemory = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
            adapter
        }
    }
}
