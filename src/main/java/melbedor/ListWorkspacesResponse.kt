/*
 * Holds one page of a workspace listing as an immutable protobuf message: a list of Workspace
 * entries under tag 1, an optional continuation token under tag 2, and any unrecognized bytes in
 * unknownFields. The companion ADAPTER, also handed to the Message base, sizes, writes, reads and
 * redacts instances, passing each workspace to Workspace.ADAPTER. A new field has to be carried
 * through the constructor, copy, equals, hashCode, toString and every adapter method together.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ListWorkspacesResponse(
    workspaces: List<Workspace> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "nextPageToken",
        schemaIndex = 1,
    )
    public val next_page_token: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListWorkspacesResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "melbedor.Workspace#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Declared in the body so the incoming list passes through immutableCopyOf before it is
     * stored; the other members read this property, not the raw parameter.
     */
    public val workspaces: List<Workspace> = immutableCopyOf("workspaces", workspaces)

    @Deprecated(
        message =
            "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        workspaces: List<Workspace> = this.workspaces,
        next_page_token: String? = this.next_page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListWorkspacesResponse = ListWorkspacesResponse(workspaces, next_page_token, unknownFields)

    /**
     * Unknown fields count toward equality, so two responses with the same workspaces and token
     * but different unrecognized bytes are unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListWorkspacesResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (workspaces != other.workspaces) return false
        if (next_page_token != other.next_page_token) return false
        return true
    }

    /**
     * The hash is cached in the base Message field, with 0 meaning not yet computed, so a message
     * whose hash really is 0 recomputes it on each call. Example: component hashes 1, 2 and 3 give
     * (1*37+2)*37+3 = 1446. A null token contributes 0.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + workspaces.hashCode()
            result = result * 37 + next_page_token.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty or null fields are left out, so a default instance prints as
        // ListWorkspacesResponse{}.
        if (workspaces.isNotEmpty()) result += """workspaces=$workspaces"""
        if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "ListWorkspacesResponse{", separator = ", ", postfix =
            "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
    public val ADAPTER: ProtoAdapter<ListWorkspacesResponse> = object : ProtoAdapter<ListWorkspacesResponse> (
        FieldEncoding.LENGTH_DELIMITED,
        ListWorkspacesResponse::class,
        "type.googleapis.com/melbedor.ListWorkspacesResponse",
        Syntax.PROTO_3,
        null,
        "workspace.proto",
    ) {
        // A null token adds nothing, and the repeated adapter counts one tagged record per
        // workspace, so an empty response sizes to its unknown bytes alone.
        override fun encodedSize(`value`: ListWorkspacesResponse): Int {
            var `size` = value.unknownFields.size
            `size` += Workspace.ADAPTER.asRepeated().encodedSizeWithTag(1, value.workspaces)
            `size` += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
            return size
        }

        override fun encode(writer: ProtoWriter, `value`: ListWorkspacesResponse) {
            Workspace.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.workspaces)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
            writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills from the end, so these calls run opposite to the forward
        // encoder to give the same layout: workspaces, token, then unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: ListWorkspacesResponse) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
            Workspace.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.workspaces)
        }

        // Each tag 1 record appends one workspace, which keeps the wire order. If tag 2 repeats,
        // the last value wins. Other tags go into the returned unknownFields.
        override fun decode(reader: ProtoReader): ListWorkspacesResponse {
            val workspaces = mutableListOf<Workspace>()
            var next_page_token: kotlin.String? = null
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> workspaces.add(Workspace.ADAPTER.decode(reader))
                    2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return ListWorkspacesResponse(
                workspaces = workspaces,
                next_page_token = next_page_token,
                unknownFields = unknownFields
            )
        }

        // Workspaces are redacted element by element and unknown bytes are dropped, while
        // next_page_token is kept unchanged.
        override fun redact(`value`: ListWorkspacesResponse): ListWorkspacesResponse =
                value.copy(
            workspaces = value.workspaces.redactElements(Workspace.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }
    }
}
