/*
 * Holds a list of ResponseNode values and a list of InflightResponse values, and converts both to
 * and from protobuf bytes through ADAPTER. Each list is a repeated message field, tag 1 for nodes
 * and tag 2 for in-flight entries, and each element's encoding is handed to that element type's
 * own adapter. Decode appends elements as their tags arrive and keeps any other tag as raw bytes.
 * Equality, hashing, copy and redaction all treat the two lists plus the unknown bytes as the full
 * state of the message.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListResponseNodesResponse(
    response_nodes: List<ResponseNode> = emptyList(),
    inflight_responses: List<InflightResponse> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListResponseNodesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.ResponseNode#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "responseNodes",
        schemaIndex = 0,
    )
    /**
     * Nodes keep the order of their tag 1 records, and an empty list writes nothing.
     */
    val response_nodes: List<ResponseNode> = immutableCopyOf("response_nodes", response_nodes)

    @field:WireField(
        tag = 2,
        adapter = "pellevo.InflightResponse#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "inflightResponses",
        schemaIndex = 1,
    )
    /**
     * In-flight entries likewise keep the order of their tag 2 records.
     */
    val inflight_responses: List<InflightResponse> =
            immutableCopyOf("inflight_responses", inflight_responses)

    /**
     * This always throws, so copy with named arguments is the way to derive a changed instance.
     */
    @Deprecated("Builders are not available for this message")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        response_nodes: List<ResponseNode> = this.response_nodes,
        inflight_responses: List<InflightResponse> = this.inflight_responses,
        unknownFields: ByteString = this.unknownFields,
    ): ListResponseNodesResponse = ListResponseNodesResponse(response_nodes, inflight_responses,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListResponseNodesResponse) return false
        // Lists compare element by element in order, so the same nodes in a different order make
        // two messages unequal.
        return unknownFields == other.unknownFields &&
            response_nodes == other.response_nodes &&
            inflight_responses == other.inflight_responses
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Example: with unknown hash u, node list hash n and in-flight hash f, the value is (u
            // * 37 + n) * 37 + f. It is computed once and then read from the base class field,
            // unless it came out as zero.
            result = unknownFields.hashCode() * 37 + response_nodes.hashCode()
            result = result * 37 + inflight_responses.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out, so a message with both lists empty prints as
        // ListResponseNodesResponse{}.
        if (response_nodes.isNotEmpty()) result += """response_nodes=$response_nodes"""
        if (inflight_responses.isNotEmpty()) result += """inflight_responses=$inflight_responses"""
        return result.joinToString(", ", "ListResponseNodesResponse{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListResponseNodesResponse> = object :
                ProtoAdapter<ListResponseNodesResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            ListResponseNodesResponse::class,
            "type.googleapis.com/pellevo.ListResponseNodesResponse",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            override fun encodedSize(value: ListResponseNodesResponse): Int {
                var size = value.unknownFields.size
                // Each element costs a key byte, a length prefix and its own encoded size. With
                // both lists empty and no unknown bytes, the total is zero.
                size += ResponseNode.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.response_nodes)
                size += InflightResponse.ADAPTER.asRepeated().encodedSizeWithTag(2,
                        value.inflight_responses)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListResponseNodesResponse) {
                ResponseNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.response_nodes)
                InflightResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                        value.inflight_responses)
                writer.writeBytes(value.unknownFields)
            }

            // Tag 2 is written before tag 1 because the reverse writer prepends. This gives the
            // same final order as the forward encode: nodes, then in-flight entries, then unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: ListResponseNodesResponse) {
                writer.writeBytes(value.unknownFields)
                InflightResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                        value.inflight_responses)
                ResponseNode.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.response_nodes)
            }

            override fun decode(reader: ProtoReader): ListResponseNodesResponse {
                val response_nodes = mutableListOf<ResponseNode>()
                val inflight_responses = mutableListOf<InflightResponse>()
                // Each tag 1 or tag 2 record decodes one element and appends it. Records of the
                // two kinds may interleave on the wire, and each list still keeps its own arrival
                // order.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> response_nodes.add(ResponseNode.ADAPTER.decode(reader))
                        2 -> inflight_responses.add(InflightResponse.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListResponseNodesResponse(
                    response_nodes = response_nodes,
                    inflight_responses = inflight_responses,
                    unknownFields = unknownFields
                )
            }

            // Every element of both lists is redacted by its own adapter, and the unknown bytes
            // are dropped.
            override fun redact(value: ListResponseNodesResponse): ListResponseNodesResponse =
                    value.copy(
                response_nodes = value.response_nodes.redactElements(ResponseNode.ADAPTER),
                inflight_responses = value.inflight_responses.redactElements(InflightResponse.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This is a fixed version id for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
