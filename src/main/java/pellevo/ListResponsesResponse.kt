/*
 * Holds a proto3 message with two repeated message fields, responses at tag 1 and
 * inflight_responses at tag 2, and turns it into protobuf bytes and back through the Wire library.
 * The companion ADAPTER handles each list by passing every element to its element type's own
 * ADAPTER. Decoding collects the elements into lists in the order they are read. Unrecognized tags
 * are kept as raw bytes in unknownFields and written back on encode, and equality, hashing and
 * copy all include them.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

@Suppress("MemberVisibilityCanBePrivate")
class ListResponsesResponse(
    responses: List<Response> = emptyList(),
    inflight_responses: List<InflightResponse> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListResponsesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.Response#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Repeated fields have no separate presence, so an empty list and a missing field encode and
     * decode the same way. The constructor argument is stored through immutableCopyOf, and copy
     * passes this stored list back through the constructor.
     */
    val responses: List<Response> = immutableCopyOf("responses", responses)

    @field:WireField(
        tag = 2,
        adapter = "pellevo.InflightResponse#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
        jsonName = "inflightResponses"
    )
    /**
     * This follows the same rules as responses, for tag 2.
     */
    val inflight_responses: List<InflightResponse> = immutableCopyOf("inflight_responses", inflight_responses)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListResponsesResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements one by one in order, so the same elements in a different
        // order make the messages unequal.
        if (responses != other.responses) return false
        if (inflight_responses != other.inflight_responses) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class field. A zero result is not cached and is computed
        // again on each call, and the list hashes depend on element order.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + responses.hashCode()
            result = result * 37 + inflight_responses.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so a message with no entries prints as
        // ListResponsesResponse{}.
        if (responses.isNotEmpty()) result += """responses=$responses"""
        if (inflight_responses.isNotEmpty()) result +=
            """inflight_responses=$inflight_responses"""
        return result.joinToString(prefix = "ListResponsesResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        responses: List<Response> = this.responses,
        inflight_responses: List<InflightResponse> = this.inflight_responses,
        unknownFields: ByteString = this.unknownFields
    ): ListResponsesResponse = ListResponsesResponse(responses, inflight_responses, unknownFields)
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListResponsesResponse> = object : ProtoAdapter<ListResponsesResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListResponsesResponse::class,
            "type.googleapis.com/pellevo.ListResponsesResponse",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            override fun encodedSize(value: ListResponsesResponse): Int {
                var size = value.unknownFields.size
                // Each element costs its key, a length prefix and its own encoded size, and an
                // empty list adds 0. No empty check is needed, unlike for the scalar fields of the
                // request, because an empty repeated field writes nothing.
                size += Response.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
                size += InflightResponse.ADAPTER.asRepeated().encodedSizeWithTag(2, value.inflight_responses)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: ListResponsesResponse) {
                Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
                InflightResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.inflight_responses)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ListResponsesResponse) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer fills its buffer from the end, so tag 2 is written before tag
                // 1. The finished bytes then read tag 1 entries, tag 2 entries and unknown bytes,
                // which matches encode.
                InflightResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.inflight_responses)
                Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
            }

            public override fun decode(reader: ProtoReader): ListResponsesResponse {
                val responses = mutableListOf<Response>()
                val inflight_responses = mutableListOf<InflightResponse>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 occurrence decodes one element and appends it. The list keeps
                        // input order even when tag 2 entries are mixed in between.
                        1 -> responses.add(Response.ADAPTER.decode(reader))
                        2 -> inflight_responses.add(InflightResponse.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are passed to the constructor, which stores them through
                // immutableCopyOf.
                return ListResponsesResponse(
                    responses = responses,
                    inflight_responses = inflight_responses,
                    unknownFields = unknownFields
                )
            }

            // Each element goes to its own type's ADAPTER for redaction, in unchanged order, and
            // this message's unknown bytes are dropped.
            public override fun redact(`value`: ListResponsesResponse): ListResponsesResponse = value.copy(
                responses = value.responses.redactElements(Response.ADAPTER),
                inflight_responses = value.inflight_responses.redactElements(InflightResponse.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
