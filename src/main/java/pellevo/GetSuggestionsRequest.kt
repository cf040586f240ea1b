/*
 * Holds a request made of a query string, an int count and an include_answers flag, and converts
 * it to and from protobuf bytes through the companion ADAPTER. decode fills locals from tagged
 * fields and builds an instance. encodedSize and both encode methods test the same three defaults
 * ("", 0 and false), so the computed size always matches what encode writes. Unrecognized tags are
 * collected into unknownFields and appended after the known fields. No field is treated as
 * sensitive, so redaction only drops the unknown fields.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * A default value is not written, and a missing field decodes back to its default. A count of 0
 * therefore cannot be told apart from a count that was never sent, and the same holds for false
 * and "".
 */
public class GetSuggestionsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val query: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val count: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "includeAnswers",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val include_answers: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSuggestionsRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Builders are not available. The ERROR level blocks Kotlin callers at compile time and others
     * get an AssertionError; copy is the way to derive a changed request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetSuggestionsRequest) return false
        // Unknown fields take part in equality, so identical query, count and flag with different
        // unrecognized bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (query != other.query) return false
        if (count != other.count) return false
        if (include_answers != other.include_answers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class, with 0 meaning not yet computed, so a result of
        // exactly 0 is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + query.hashCode()
            result = result * 37 + count.hashCode()
            // The flag hashes as on the JVM: 1231 for true, 1237 for false.
            result = result * 37 + include_answers.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """query=${sanitize(query)}"""
        // count and include_answers are always printed, defaults included. Only the string goes
        // through sanitize.
        result += """count=$count"""
        result += """include_answers=$include_answers"""
        return result.joinToString(prefix = "GetSuggestionsRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        query: String = this.query,
        count: Int = this.count,
        include_answers: Boolean = this.include_answers,
        unknownFields: ByteString = this.unknownFields,
    ): GetSuggestionsRequest = GetSuggestionsRequest(query, count, include_answers, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetSuggestionsRequest> = object :
                ProtoAdapter<GetSuggestionsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetSuggestionsRequest::class, 
            "type.googleapis.com/pellevo.GetSuggestionsRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(`value`: GetSuggestionsRequest): Int {
                var size = value.unknownFields.size
                if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.query)
                // INT32 is a plain varint. A count of 5 takes 2 bytes (tag byte plus one value
                // byte), while a negative count such as -1 is sign-extended to 10 value bytes, 11
                // in all.
                if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
                // A true flag costs 2 bytes and false costs none.
                if (value.include_answers != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_answers)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetSuggestionsRequest) {
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
                if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                if (value.include_answers != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.include_answers)
                writer.writeBytes(value.unknownFields)
            }

            // Calls run in the reverse order of the forward encode because this writer prepends.
            // The final bytes are the same: tag 1, 2, 3, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, `value`: GetSuggestionsRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.include_answers != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.include_answers)
                if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
            }

            override fun decode(reader: ProtoReader): GetSuggestionsRequest {
                var query: String = ""
                var count: Int = 0
                var include_answers: Boolean = false
                // Any field not present stays at its default. If a tag repeats, the last value
                // read wins, for example two count entries 3 then 7 give count 7.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> query = ProtoAdapter.STRING.decode(reader)
                        2 -> count = ProtoAdapter.INT32.decode(reader)
                        3 -> include_answers = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetSuggestionsRequest(
                    query = query,
                    count = count,
                    include_answers = include_answers,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; query, count and include_answers are copied
            // unchanged.
            override fun redact(`value`: GetSuggestionsRequest): GetSuggestionsRequest =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
