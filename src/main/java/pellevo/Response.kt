/*
 * Defines Response, an immutable protobuf message from chat.proto, and the Wire ProtoAdapter that
 * converts it to and from the proto3 binary format. Callers build instances through the
 * constructor or copy. decode gathers fields from a ProtoReader into local variables and passes
 * them to that same constructor, so every path runs the same initializers on repeated and struct
 * values. encodedSize, the forward encode and the reverse encode must agree field for field,
 * because a Response nested inside another message is prefixed with the length that encodedSize
 * reports. Bytes for tags the adapter does not recognise are kept in unknownFields, take part in
 * equals and hashCode, are written back at the end of the message, and are dropped by redact.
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
import com.squareup.wire.internal.immutableCopyOfStruct
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

class Response(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "responseId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val response_id: String = "",
    message: String = "",
    sender: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "createTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val create_time: Instant? = null,
    parent_response_id: String? = null,
    /** Flags */
    manual: Boolean = false,
    partial: Boolean = false,
    shared: Boolean = false,
    /** query text */
    query: String = "",
    query_type: String = "",
    web_search_results: List<WebSearchResult> = emptyList(),
    xpost_ids: List<String> = emptyList(),
    xposts: List<XPost> = emptyList(),
    generated_image_urls: List<String> = emptyList(),
    image_attachments: List<String> = emptyList(),
    file_attachments: List<String> = emptyList(),
    card_attachments_json: List<String> = emptyList(),
    file_uris: List<String> = emptyList(),
    file_attachments_metadata: List<FileMetadata> = emptyList(),
    is_control: Boolean = false,
    thinking_trace: String? = null,
    steps: List<ResponseStep> = emptyList(),
    image_edit_uri: String? = null,
    image_edit_uris: List<String> = emptyList(),
    error: String? = null,
    media_types: List<String> = emptyList(),
    webpage_urls: List<String> = emptyList(),
    metadata: Map<String, *>? = null,
    generated_image_height: Int? = null,
    generated_image_width: Int? = null,
    ui_layout: UiLayout? = null,
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "thinkingStartTime",
        schemaIndex = 31,
    )
    val thinking_start_time: Instant? = null,
    @field:WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "thinkingEndTime",
        schemaIndex = 32,
    )
    val thinking_end_time: Instant? = null,
    cited_web_search_results: List<WebSearchResult> = emptyList(),
    selected_file_text_content: String? = null,
    selected_file_text_content_start_position: Int? = null,
    selected_file_text_content_end_position: Int? = null,
    tool_responses: List<Map<String, *>?> = emptyList(),
    @field:WireField(
        tag = 40,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "threadParentId",
        schemaIndex = 38,
    )
    val thread_parent_id: String? = null,
    @field:WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "parentQuotedText",
        schemaIndex = 39,
    )
    val parent_quoted_text: String? = null,
    @field:WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 40,
    )
    val model: String = "",
    @field:WireField(
        tag = 43,
        adapter = "pellevo.SideBySideConfig#ADAPTER",
        jsonName = "sideBySideConfig",
        schemaIndex = 41,
    )
    val side_by_side_config: SideBySideConfig? = null,
    @field:WireField(
        tag = 44,
        adapter = "pellevo.FastToolResponse#ADAPTER",
        jsonName = "fastToolResponse",
        schemaIndex = 42,
    )
    val fast_tool_response: FastToolResponse? = null,
    @field:WireField(
        tag = 45,
        adapter = "pellevo.RequestMetadata#ADAPTER",
        jsonName = "requestMetadata",
        schemaIndex = 43,
    )
    val request_metadata: RequestMetadata? = null,
    rag_results: List<RagResult> = emptyList(),
    cited_rag_results: List<RagResult> = emptyList(),
    search_product_results: List<SearchProductResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Response, Nothing>(ADAPTER, unknownFields) {
    // Tag 2 with OMIT_IDENTITY. An empty message is left out when encoding, and decode yields ""
    // when the tag is absent. No jsonName is set, so JSON uses the declared name.
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val message: String = message

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val sender: String = sender

    // Nullable and without OMIT_IDENTITY, so only null is skipped on the wire. An empty string is
    // still written as tag 5 followed by a zero length, which is two bytes. A decoder then sees ""
    // rather than null.
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "parentResponseId",
        schemaIndex = 4,
    )
    val parent_response_id: String? = parent_response_id

    // This is the first of the three flags. Each flag is written only when true and then costs two
    // bytes: the key byte, (6 shl 3) or 0, which is 48, followed by the value 1. A false flag adds
    // nothing.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val manual: Boolean = manual

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val partial: Boolean = partial

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val shared: Boolean = shared

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val query: String = query

    // The JSON name is queryType, while the field and tag are query_type and 10. Like query, it is
    // omitted from the wire when empty.
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "queryType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val query_type: String = query_type

    // Repeated message field. Each element is written as its own length-delimited record under tag
    // 11, and decode appends elements in the order they arrive. WebSearchResult is also the
    // element type of cited_web_search_results (tag 35), but the two lists are separate tags and
    // never mix.
    @field:WireField(
        tag = 11,
        adapter = "pellevo.WebSearchResult#ADAPTER",
        jsonName = "webSearchResults",
        label = WireField.Label.REPEATED,
        schemaIndex = 10,
    )
    val web_search_results: List<WebSearchResult> =
        immutableCopyOf("web_search_results", web_search_results)

    // Repeated strings are never packed. Each id is written as a separate tag-12 entry, so a list
    // of three ids produces three keys. An empty list writes nothing, and decode then leaves the
    // list empty.
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "xpostIds",
        label = WireField.Label.REPEATED,
        schemaIndex = 11,
    )
    val xpost_ids: List<String> = immutableCopyOf("xpost_ids", xpost_ids)

    @field:WireField(
        tag = 13,
        adapter = "pellevo.XPost#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 12,
    )
    val xposts: List<XPost> = immutableCopyOf("xposts", xposts)

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "generatedImageUrls",
        label = WireField.Label.REPEATED,
        schemaIndex = 13,
    )
    val generated_image_urls: List<String> =
        immutableCopyOf("generated_image_urls", generated_image_urls)

    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageAttachments",
        label = WireField.Label.REPEATED,
        schemaIndex = 14,
    )
    val image_attachments: List<String> = immutableCopyOf("image_attachments", image_attachments)

    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileAttachments",
        label = WireField.Label.REPEATED,
        schemaIndex = 15,
    )
    val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

    // From here on the tag and schemaIndex numbers diverge. The tag jumps to 18 while schemaIndex
    // continues at 16, because schemaIndex follows declaration order. decode has no branch for tag
    // 17, so such a field is read by readUnknownField and kept in unknownFields.
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "cardAttachmentsJson",
        label = WireField.Label.REPEATED,
        schemaIndex = 16,
    )
    val card_attachments_json: List<String> =
        immutableCopyOf("card_attachments_json", card_attachments_json)

    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileUris",
        label = WireField.Label.REPEATED,
        schemaIndex = 17,
    )
    val file_uris: List<String> = immutableCopyOf("file_uris", file_uris)

    @field:WireField(
        tag = 20,
        adapter = "pellevo.FileMetadata#ADAPTER",
        jsonName = "fileAttachmentsMetadata",
        label = WireField.Label.REPEATED,
        schemaIndex = 18,
    )
    val file_attachments_metadata: List<FileMetadata> =
        immutableCopyOf("file_attachments_metadata", file_attachments_metadata)

    // Tag 21 is written only when true, like the other OMIT_IDENTITY flags. Its JSON name is
    // isControl.
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isControl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 19,
    )
    val is_control: Boolean = is_control

    // Nullable trace text with explicit presence. toString prints it only when it is non-null, and
    // encoding writes it whenever it is non-null, including when it is an empty string.
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thinkingTrace",
        schemaIndex = 20,
    )
    val thinking_trace: String? = thinking_trace

    // Ordered list of ResponseStep messages under tag 23. Element order is kept on the wire, in
    // decode and in equals, so reordering the steps produces an unequal message.
    @field:WireField(
        tag = 23,
        adapter = "pellevo.ResponseStep#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 21,
    )
    val steps: List<ResponseStep> = immutableCopyOf("steps", steps)

    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageEditUri",
        schemaIndex = 22,
    )
    val image_edit_uri: String? = image_edit_uri

    // Tag 29 is declared, with schemaIndex 23, between tag 24 (image_edit_uri) and tag 25 (error).
    // Both encode methods follow this declaration order, so tag 29 entries appear on the wire
    // before tag 25. decode switches on the tag, so field order in the input does not matter.
    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageEditUris",
        label = WireField.Label.REPEATED,
        schemaIndex = 23,
    )
    val image_edit_uris: List<String> = immutableCopyOf("image_edit_uris", image_edit_uris)

    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 24,
    )
    val error: String? = error

    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "mediaTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 25,
    )
    val media_types: List<String> = immutableCopyOf("media_types", media_types)

    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "webpageUrls",
        label = WireField.Label.REPEATED,
        schemaIndex = 26,
    )
    val webpage_urls: List<String> = immutableCopyOf("webpage_urls", webpage_urls)

    // A google.protobuf.Struct held as Map<String, *>, stored through immutableCopyOfStruct. null
    // means the field is absent and nothing is written. Any non-null map, including an empty one,
    // is written under tag 28.
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
        schemaIndex = 27,
    )
    val metadata: Map<String, *>? =
        immutableCopyOfStruct("metadata", metadata)

    // The wire type is uint32, but the value is held in a signed Int. A value above Int.MAX_VALUE,
    // for example 3000000000, would therefore show up as a negative Int. Null means the height was
    // not sent.
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "generatedImageHeight",
        schemaIndex = 28,
    )
    val generated_image_height: Int? = generated_image_height

    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "generatedImageWidth",
        schemaIndex = 29,
    )
    val generated_image_width: Int? = generated_image_width

    @field:WireField(
        tag = 32,
        adapter = "pellevo.UiLayout#ADAPTER",
        jsonName = "uiLayout",
        schemaIndex = 30,
    )
    val ui_layout: UiLayout? = ui_layout

    @field:WireField(
        tag = 35,
        adapter = "pellevo.WebSearchResult#ADAPTER",
        jsonName = "citedWebSearchResults",
        label = WireField.Label.REPEATED,
        schemaIndex = 33,
    )
    val cited_web_search_results: List<WebSearchResult> =
        immutableCopyOf("cited_web_search_results", cited_web_search_results)

    @field:WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "selectedFileTextContent",
        schemaIndex = 34,
    )
    val selected_file_text_content: String? = selected_file_text_content

    // Signed int32 positions with presence. A negative value is legal, but on the wire it takes a
    // full ten-byte varint plus the key. null and 0 are distinct: 0 is written and null is not.
    @field:WireField(
        tag = 37,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "selectedFileTextContentStartPosition",
        schemaIndex = 35,
    )
    val selected_file_text_content_start_position: Int? = selected_file_text_content_start_position

    @field:WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "selectedFileTextContentEndPosition",
        schemaIndex = 36,
    )
    val selected_file_text_content_end_position: Int? = selected_file_text_content_end_position

    // Repeated Struct values under tag 39. Each map is one length-delimited entry, and the list
    // type allows nullable elements. The name passed to immutableCopyOfStruct matches the property
    // name, as it does for metadata.
    @field:WireField(
        tag = 39,
        adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
        jsonName = "toolResponses",
        label = WireField.Label.REPEATED,
        schemaIndex = 37,
    )
    val tool_responses: List<Map<String, *>?> =
        immutableCopyOfStruct("tool_responses", tool_responses)

    // rag_results (tag 46) and cited_rag_results (tag 47) share the RagResult adapter but are
    // decoded into separate lists by tag.
    @field:WireField(
        tag = 46,
        adapter = "pellevo.RagResult#ADAPTER",
        jsonName = "ragResults",
        label = WireField.Label.REPEATED,
        schemaIndex = 44,
    )
    val rag_results: List<RagResult> = immutableCopyOf("rag_results", rag_results)

    @field:WireField(
        tag = 47,
        adapter = "pellevo.RagResult#ADAPTER",
        jsonName = "citedRagResults",
        label = WireField.Label.REPEATED,
        schemaIndex = 45,
    )
    val cited_rag_results: List<RagResult> = immutableCopyOf("cited_rag_results", cited_rag_results)

    // The last declared field, tag 48. It is the first field written by the reverse encoder,
    // coming right after unknownFields.
    @field:WireField(
        tag = 48,
        adapter = "pellevo.SearchProductResult#ADAPTER",
        jsonName = "searchProductResults",
        label = WireField.Label.REPEATED,
        schemaIndex = 46,
    )
    val search_product_results: List<SearchProductResult> =
        immutableCopyOf("search_product_results", search_product_results)

    // Every property is a val, so copy is the only way to derive a changed message. It forwards
    // every argument positionally to the primary constructor, which means the parameter order here
    // must match the constructor exactly. Because it goes through the constructor, lists and maps
    // passed in run through immutableCopyOf and immutableCopyOfStruct again. Unknown fields are
    // carried over unless a caller passes a new ByteString, which is how redact clears them.
    fun copy(
        response_id: String = this.response_id,
        message: String = this.message,
        sender: String = this.sender,
        create_time: Instant? = this.create_time,
        parent_response_id: String? = this.parent_response_id,
        manual: Boolean = this.manual,
        partial: Boolean = this.partial,
        shared: Boolean = this.shared,
        query: String = this.query,
        query_type: String = this.query_type,
        web_search_results: List<WebSearchResult> = this.web_search_results,
        xpost_ids: List<String> = this.xpost_ids,
        xposts: List<XPost> = this.xposts,
        generated_image_urls: List<String> = this.generated_image_urls,
        image_attachments: List<String> = this.image_attachments,
        file_attachments: List<String> = this.file_attachments,
        card_attachments_json: List<String> = this.card_attachments_json,
        file_uris: List<String> = this.file_uris,
        file_attachments_metadata: List<FileMetadata> = this.file_attachments_metadata,
        is_control: Boolean = this.is_control,
        thinking_trace: String? = this.thinking_trace,
        steps: List<ResponseStep> = this.steps,
        image_edit_uri: String? = this.image_edit_uri,
        image_edit_uris: List<String> = this.image_edit_uris,
        error: String? = this.error,
        media_types: List<String> = this.media_types,
        webpage_urls: List<String> = this.webpage_urls,
        metadata: Map<String, *>? = this.metadata,
        generated_image_height: Int? = this.generated_image_height,
        generated_image_width: Int? = this.generated_image_width,
        ui_layout: UiLayout? = this.ui_layout,
        thinking_start_time: Instant? = this.thinking_start_time,
        thinking_end_time: Instant? = this.thinking_end_time,
        cited_web_search_results: List<WebSearchResult> = this.cited_web_search_results,
        selected_file_text_content: String? = this.selected_file_text_content,
        selected_file_text_content_start_position: Int? = this.selected_file_text_content_start_position,
        selected_file_text_content_end_position: Int? = this.selected_file_text_content_end_position,
        tool_responses: List<Map<String, *>?> = this.tool_responses,
        thread_parent_id: String? = this.thread_parent_id,
        parent_quoted_text: String? = this.parent_quoted_text,
        model: String = this.model,
        side_by_side_config: SideBySideConfig? = this.side_by_side_config,
        fast_tool_response: FastToolResponse? = this.fast_tool_response,
        request_metadata: RequestMetadata? = this.request_metadata,
        rag_results: List<RagResult> = this.rag_results,
        cited_rag_results: List<RagResult> = this.cited_rag_results,
        search_product_results: List<SearchProductResult> = this.search_product_results,
        unknownFields: ByteString = this.unknownFields,
    ): Response = Response(
        response_id,
        message,
        sender,
        create_time,
        parent_response_id,
        manual,
        partial,
        shared,
        query,
        query_type,
        web_search_results,
        xpost_ids,
        xposts,
        generated_image_urls,
        image_attachments,
        file_attachments,
        card_attachments_json,
        file_uris,
        file_attachments_metadata,
        is_control,
        thinking_trace,
        steps,
        image_edit_uri,
        image_edit_uris,
        error,
        media_types,
        webpage_urls,
        metadata,
        generated_image_height,
        generated_image_width,
        ui_layout,
        thinking_start_time,
        thinking_end_time,
        cited_web_search_results,
        selected_file_text_content,
        selected_file_text_content_start_position,
        selected_file_text_content_end_position,
        tool_responses,
        thread_parent_id,
        parent_quoted_text,
        model,
        side_by_side_config,
        fast_tool_response,
        request_metadata,
        rag_results,
        cited_rag_results,
        search_product_results,
        unknownFields,
    )

    // Structural equality over every field plus unknownFields, as required by the hashCode below.
    // Lists compare element by element in order, nested messages use their own equals, and Struct
    // maps use Map equality.
    override fun equals(other: Any?): Boolean {
        // The identity check short-circuits the full comparison when an instance is compared with
        // itself.
        if (other === this) return true
        if (other !is Response) return false
        // Unknown bytes are compared before any declared field. Two messages with identical known
        // fields but different unrecognised tags, such as a tag 17 that only one of them carried,
        // are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        // Compares fields in declaration order and stops at the first mismatch. Nullable fields
        // compare with ==, so null equals only null and an empty string is not equal to null.
        return response_id == other.response_id &&
            message == other.message &&
            sender == other.sender &&
            create_time == other.create_time &&
            parent_response_id == other.parent_response_id &&
            manual == other.manual &&
            partial == other.partial &&
            shared == other.shared &&
            query == other.query &&
            query_type == other.query_type &&
            web_search_results == other.web_search_results &&
            xpost_ids == other.xpost_ids &&
            xposts == other.xposts &&
            generated_image_urls == other.generated_image_urls &&
            image_attachments == other.image_attachments &&
            file_attachments == other.file_attachments &&
            card_attachments_json == other.card_attachments_json &&
            file_uris == other.file_uris &&
            file_attachments_metadata == other.file_attachments_metadata &&
            is_control == other.is_control &&
            thinking_trace == other.thinking_trace &&
            steps == other.steps &&
            image_edit_uri == other.image_edit_uri &&
            image_edit_uris == other.image_edit_uris &&
            error == other.error &&
            media_types == other.media_types &&
            webpage_urls == other.webpage_urls &&
            metadata == other.metadata &&
            generated_image_height == other.generated_image_height &&
            generated_image_width == other.generated_image_width &&
            ui_layout == other.ui_layout &&
            thinking_start_time == other.thinking_start_time &&
            thinking_end_time == other.thinking_end_time &&
            cited_web_search_results == other.cited_web_search_results &&
            selected_file_text_content == other.selected_file_text_content &&
            selected_file_text_content_start_position ==
                other.selected_file_text_content_start_position &&
            selected_file_text_content_end_position ==
                other.selected_file_text_content_end_position &&
            tool_responses == other.tool_responses &&
            thread_parent_id == other.thread_parent_id &&
            parent_quoted_text == other.parent_quoted_text &&
            model == other.model &&
            side_by_side_config == other.side_by_side_config &&
            fast_tool_response == other.fast_tool_response &&
            request_metadata == other.request_metadata &&
            rag_results == other.rag_results &&
            cited_rag_results == other.cited_rag_results &&
            search_product_results == other.search_product_results
    }

    // Computes the hash once and caches it in the hashCode slot inherited from Message. This is
    // possible because every field is immutable after construction.
    override fun hashCode(): Int {
        // Reads the cached value. Zero means nothing has been computed yet.
        var result = super.hashCode
        // Zero doubles as the "not computed" marker. A message whose combined hash happens to be
        // exactly 0 is therefore rehashed on every call, but the result does not change.
        if (result == 0) {
            // Starts from the unknown bytes, so the hash agrees with equals, which also compares
            // unknownFields.
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // Int overflow silently wrapping. For example, with unknownFields hashing to 0 and
            // response_id hashing to 5, the result after this line is 0 * 37 + 5 = 5. The next
            // line then gives 5 * 37 + message.hashCode().
            result = result * 37 + response_id.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + sender.hashCode()
            // Nullable fields contribute 0 when null. The same fold position is kept, so a null in
            // one field cannot shift another field's contribution.
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (parent_response_id?.hashCode() ?: 0)
            // Boolean.hashCode is 1231 for true and 1237 for false, so the flags affect the hash
            // even though false is never written on the wire.
            result = result * 37 + manual.hashCode()
            result = result * 37 + partial.hashCode()
            result = result * 37 + shared.hashCode()
            result = result * 37 + query.hashCode()
            result = result * 37 + query_type.hashCode()
            // List.hashCode depends on element order, which matches the ordered comparison in
            // equals.
            result = result * 37 + web_search_results.hashCode()
            result = result * 37 + xpost_ids.hashCode()
            result = result * 37 + xposts.hashCode()
            result = result * 37 + generated_image_urls.hashCode()
            result = result * 37 + image_attachments.hashCode()
            result = result * 37 + file_attachments.hashCode()
            result = result * 37 + card_attachments_json.hashCode()
            result = result * 37 + file_uris.hashCode()
            result = result * 37 + file_attachments_metadata.hashCode()
            result = result * 37 + is_control.hashCode()
            result = result * 37 + (thinking_trace?.hashCode() ?: 0)
            result = result * 37 + steps.hashCode()
            result = result * 37 + (image_edit_uri?.hashCode() ?: 0)
            result = result * 37 + image_edit_uris.hashCode()
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + media_types.hashCode()
            result = result * 37 + webpage_urls.hashCode()
            result = result * 37 + (metadata?.hashCode() ?: 0)
            result = result * 37 + (generated_image_height?.hashCode() ?: 0)
            result = result * 37 + (generated_image_width?.hashCode() ?: 0)
            result = result * 37 + (ui_layout?.hashCode() ?: 0)
            result = result * 37 + (thinking_start_time?.hashCode() ?: 0)
            result = result * 37 + (thinking_end_time?.hashCode() ?: 0)
            result = result * 37 + cited_web_search_results.hashCode()
            result = result * 37 + (selected_file_text_content?.hashCode() ?: 0)
            result = result * 37 + (selected_file_text_content_start_position?.hashCode() ?: 0)
            result = result * 37 + (selected_file_text_content_end_position?.hashCode() ?: 0)
            result = result * 37 + tool_responses.hashCode()
            result = result * 37 + (thread_parent_id?.hashCode() ?: 0)
            result = result * 37 + (parent_quoted_text?.hashCode() ?: 0)
            result = result * 37 + model.hashCode()
            result = result * 37 + (side_by_side_config?.hashCode() ?: 0)
            result = result * 37 + (fast_tool_response?.hashCode() ?: 0)
            result = result * 37 + (request_metadata?.hashCode() ?: 0)
            result = result * 37 + rag_results.hashCode()
            result = result * 37 + cited_rag_results.hashCode()
            result = result * 37 + search_product_results.hashCode()
            // Stores the result so later calls return at the first check.
            super.hashCode = result
        }
        return result
    }

    // Builds a one-line summary. The ten non-nullable scalar fields are always listed:
    // response_id, message, sender, manual, partial, shared, query, query_type, is_control and
    // model. Nullable fields appear only when non-null, and lists only when non-empty. A default
    // Response() therefore prints just those ten.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values, and lists of strings, go through sanitize before being embedded. Nested
        // message values and lists of messages are printed through their own toString.
        result += """response_id=${sanitize(response_id)}"""
        result += """message=${sanitize(message)}"""
        result += """sender=${sanitize(sender)}"""
        // Timestamps are printed with Instant's own toString and are omitted entirely when null.
        if (create_time != null) result += """create_time=$create_time"""
        if (parent_response_id != null) result += """parent_response_id=${sanitize(parent_response_id)}"""
        result += """manual=$manual"""
        result += """partial=$partial"""
        result += """shared=$shared"""
        result += """query=${sanitize(query)}"""
        result += """query_type=${sanitize(query_type)}"""
        // Empty lists are skipped, so an empty list and an unset list print the same way, matching
        // their identical wire form.
        if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
        if (xpost_ids.isNotEmpty()) result += """xpost_ids=${sanitize(xpost_ids)}"""
        if (xposts.isNotEmpty()) result += """xposts=$xposts"""
        if (generated_image_urls.isNotEmpty()) result += """generated_image_urls=${sanitize(generated_image_urls)}"""
        if (image_attachments.isNotEmpty()) result += """image_attachments=${sanitize(image_attachments)}"""
        if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
        if (card_attachments_json.isNotEmpty()) result += """card_attachments_json=${sanitize(card_attachments_json)}"""
        if (file_uris.isNotEmpty()) result += """file_uris=${sanitize(file_uris)}"""
        if (file_attachments_metadata.isNotEmpty()) result += """file_attachments_metadata=$file_attachments_metadata"""
        result += """is_control=$is_control"""
        if (thinking_trace != null) result += """thinking_trace=${sanitize(thinking_trace)}"""
        if (steps.isNotEmpty()) result += """steps=$steps"""
        if (image_edit_uri != null) result += """image_edit_uri=${sanitize(image_edit_uri)}"""
        if (image_edit_uris.isNotEmpty()) result += """image_edit_uris=${sanitize(image_edit_uris)}"""
        if (error != null) result += """error=${sanitize(error)}"""
        if (media_types.isNotEmpty()) result += """media_types=${sanitize(media_types)}"""
        if (webpage_urls.isNotEmpty()) result += """webpage_urls=${sanitize(webpage_urls)}"""
        // Struct maps are printed with Map.toString and are not passed through sanitize.
        if (metadata != null) result += """metadata=$metadata"""
        if (generated_image_height != null) result += """generated_image_height=$generated_image_height"""
        if (generated_image_width != null) result += """generated_image_width=$generated_image_width"""
        if (ui_layout != null) result += """ui_layout=$ui_layout"""
        if (thinking_start_time != null) result += """thinking_start_time=$thinking_start_time"""
        if (thinking_end_time != null) result += """thinking_end_time=$thinking_end_time"""
        if (cited_web_search_results.isNotEmpty()) result += """cited_web_search_results=$cited_web_search_results"""
        if (selected_file_text_content != null) result += """selected_file_text_content=${sanitize(selected_file_text_content)}"""
        if (selected_file_text_content_start_position != null) result += """selected_file_text_content_start_position=$selected_file_text_content_start_position"""
        if (selected_file_text_content_end_position != null) result += """selected_file_text_content_end_position=$selected_file_text_content_end_position"""
        if (tool_responses.isNotEmpty()) result += """tool_responses=$tool_responses"""
        if (thread_parent_id != null) result += """thread_parent_id=${sanitize(thread_parent_id)}"""
        if (parent_quoted_text != null) result += """parent_quoted_text=${sanitize(parent_quoted_text)}"""
        result += """model=${sanitize(model)}"""
        if (side_by_side_config != null) result += """side_by_side_config=$side_by_side_config"""
        if (fast_tool_response != null) result += """fast_tool_response=$fast_tool_response"""
        if (request_metadata != null) result += """request_metadata=$request_metadata"""
        if (rag_results.isNotEmpty()) result += """rag_results=$rag_results"""
        if (cited_rag_results.isNotEmpty()) result += """cited_rag_results=$cited_rag_results"""
        if (search_product_results.isNotEmpty()) result += """search_product_results=$search_product_results"""
        // Joins the collected parts with ", " inside "Response{" and "}". For example, if only
        // response_id is "r1", the output starts with "Response{response_id=r1, message=, sender=,
        // manual=false".
        return result.joinToString(
            prefix = "Response{",
            separator = ", ",
            postfix = "}",
        )
    }

    // DeprecationLevel.ERROR makes any Kotlin call to newBuilder fail to compile. The Nothing type
    // argument in the Message supertype also means no builder type exists for Response.
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    // Reaching this at runtime, for example through Java or reflection, always throws
    // AssertionError. Use copy to derive modified instances instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Holds the adapter used by the Message superclass and by every message that nests Response.
    public companion object {
        // LENGTH_DELIMITED describes how a Response is framed when it is nested inside another
        // message. The other arguments give the Kotlin class, the type URL used in Any-style
        // packing, proto3 syntax, and chat.proto as the source file. @JvmField exposes ADAPTER to
        // Java as a static field.
        @JvmField
        public val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
            FieldEncoding.LENGTH_DELIMITED, 
            Response::class, 
            "type.googleapis.com/pellevo.Response", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Returns the exact number of bytes encode will produce. It starts from the raw size
            // of unknownFields and adds each field under the same conditions encode uses. Any skip
            // condition added to or removed from encode must be mirrored here, or enclosing length
            // prefixes will be wrong.
            override fun encodedSize(`value`: Response): Int {
                var size = value.unknownFields.size
                // For example, a response_id of "ab" costs 4 bytes: one key byte, (1 shl 3) or 2 =
                // 10, then one length byte, then the two characters. An empty id costs nothing.
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.message)
                if (value.sender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sender)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.create_time)
                // There is no guard here: the adapter counts 0 for a null value. For an empty
                // string it counts the key and a zero length, so parent_response_id = "" adds 2
                // bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.parent_response_id)
                if (value.manual) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.manual)
                if (value.partial) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.partial)
                if (value.shared) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.shared)
                if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.query)
                if (value.query_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
                    value.query_type)
                // Repeated sizes are the sum over elements, each element adding its key, its
                // length prefix and its own encoded size. An empty list adds 0.
                size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(11,
                    value.web_search_results)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.xpost_ids)
                size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(13, value.xposts)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14,
                    value.generated_image_urls)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15,
                    value.image_attachments)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16,
                    value.file_attachments)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18,
                    value.card_attachments_json)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(19, value.file_uris)
                size += FileMetadata.ADAPTER.asRepeated().encodedSizeWithTag(20,
                    value.file_attachments_metadata)
                // Matches encode's rule that is_control is written only when true. Tag 21 still
                // fits in a single key byte, so a true value costs 2 bytes.
                if (value.is_control) size += ProtoAdapter.BOOL.encodedSizeWithTag(21,
                    value.is_control)
                size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.thinking_trace)
                size += ResponseStep.ADAPTER.asRepeated().encodedSizeWithTag(23, value.steps)
                size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.image_edit_uri)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(29,
                    value.image_edit_uris)
                size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.error)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(26, value.media_types)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(27, value.webpage_urls)
                // The Struct size is computed by the STRUCT_MAP adapter from the nested map
                // contents. A null map adds 0.
                size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(28, value.metadata)
                // Both dimensions use the uint32 varint size of the Int they hold. A negative Int,
                // which is how values above Int.MAX_VALUE are held, takes a five-byte varint.
                size += ProtoAdapter.UINT32.encodedSizeWithTag(30, value.generated_image_height)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(31, value.generated_image_width)
                size += UiLayout.ADAPTER.encodedSizeWithTag(32, value.ui_layout)
                size += ProtoAdapter.INSTANT.encodedSizeWithTag(33, value.thinking_start_time)
                size += ProtoAdapter.INSTANT.encodedSizeWithTag(34, value.thinking_end_time)
                size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(35,
                    value.cited_web_search_results)
                size += ProtoAdapter.STRING.encodedSizeWithTag(36, value.selected_file_text_content)
                size += ProtoAdapter.INT32.encodedSizeWithTag(37,
                    value.selected_file_text_content_start_position)
                size += ProtoAdapter.INT32.encodedSizeWithTag(38,
                    value.selected_file_text_content_end_position)
                size += ProtoAdapter.STRUCT_MAP.asRepeated().encodedSizeWithTag(39,
                    value.tool_responses)
                size += ProtoAdapter.STRING.encodedSizeWithTag(40, value.thread_parent_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(41, value.parent_quoted_text)
                // Tags of 16 and above need a two-byte key. For tag 42 the key is (42 shl 3) or 2
                // = 338, which is above 127. A model of "m1" therefore costs 2 + 1 + 2 = 5 bytes.
                if (value.model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(42, value.model)
                size += SideBySideConfig.ADAPTER.encodedSizeWithTag(43,
                    value.side_by_side_config)
                size += FastToolResponse.ADAPTER.encodedSizeWithTag(44,
                    value.fast_tool_response)
                size += RequestMetadata.ADAPTER.encodedSizeWithTag(45, value.request_metadata)
                size += RagResult.ADAPTER.asRepeated().encodedSizeWithTag(46, value.rag_results)
                size += RagResult.ADAPTER.asRepeated().encodedSizeWithTag(47,
                    value.cited_rag_results)
                size += SearchProductResult.ADAPTER.asRepeated().encodedSizeWithTag(48,
                    value.search_product_results)
                return size
            }

            // Writes fields front to back in declaration order, not tag order, so tag 29 appears
            // before tag 25. Nested messages and lists are length-prefixed using their adapters'
            // encodedSize.
            override fun encode(writer: ProtoWriter, `value`: Response) {
                // The empty-string and false checks in this method must stay identical to those in
                // encodedSize. If one of them differs, the declared length and the actual bytes
                // disagree.
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.response_id)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.message)
                if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
                // No null check is needed here: null nullable fields produce no bytes, while a
                // non-null empty string is still written as a key and a zero length.
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_response_id)
                if (value.manual) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.manual)
                if (value.partial) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.partial)
                if (value.shared) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.shared)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.query)
                if (value.query_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                    value.query_type)
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 11,
                    value.web_search_results)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.xpost_ids)
                XPost.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.xposts)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14,
                    value.generated_image_urls)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15,
                    value.image_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16,
                    value.file_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18,
                    value.card_attachments_json)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.file_uris)
                FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 20,
                    value.file_attachments_metadata)
                if (value.is_control) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.is_control)
                ProtoAdapter.STRING.encodeWithTag(writer, 22, value.thinking_trace)
                ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.steps)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.image_edit_uri)
                // Kept at this position, between tags 24 and 25, to follow schemaIndex order. This
                // matches the ordering in encodedSize and, reversed, in the reverse encoder.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 29,
                    value.image_edit_uris)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.error)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 26, value.media_types)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 27, value.webpage_urls)
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 28, value.metadata)
                ProtoAdapter.UINT32.encodeWithTag(writer, 30, value.generated_image_height)
                ProtoAdapter.UINT32.encodeWithTag(writer, 31, value.generated_image_width)
                UiLayout.ADAPTER.encodeWithTag(writer, 32, value.ui_layout)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 33, value.thinking_start_time)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 34, value.thinking_end_time)
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 35,
                    value.cited_web_search_results)
                ProtoAdapter.STRING.encodeWithTag(writer, 36, value.selected_file_text_content)
                ProtoAdapter.INT32.encodeWithTag(writer, 37,
                    value.selected_file_text_content_start_position)
                ProtoAdapter.INT32.encodeWithTag(writer, 38,
                    value.selected_file_text_content_end_position)
                ProtoAdapter.STRUCT_MAP.asRepeated().encodeWithTag(writer, 39,
                    value.tool_responses)
                ProtoAdapter.STRING.encodeWithTag(writer, 40, value.thread_parent_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 41, value.parent_quoted_text)
                if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 42, value.model)
                SideBySideConfig.ADAPTER.encodeWithTag(writer, 43, value.side_by_side_config)
                FastToolResponse.ADAPTER.encodeWithTag(writer, 44, value.fast_tool_response)
                RequestMetadata.ADAPTER.encodeWithTag(writer, 45, value.request_metadata)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 46, value.rag_results)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 47,
                    value.cited_rag_results)
                SearchProductResult.ADAPTER.asRepeated().encodeWithTag(writer, 48,
                    value.search_product_results)
                // Unknown fields go last, after all known tags, so re-encoding a decoded message
                // keeps the unrecognised data without mixing it among known fields.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are emitted in exactly
            // the opposite order of the forward encode. The finished bytes then read in the same
            // order. Writing children before their parents also lets each length prefix be taken
            // from bytes already written, without calling encodedSize. Any field added to the
            // forward method must be added here at the mirrored position.
            override fun encode(writer: ReverseProtoWriter, `value`: Response) {
                // Written first so that the unknown bytes end up at the tail of the output, just
                // as in the forward encode.
                writer.writeBytes(value.unknownFields)
                SearchProductResult.ADAPTER.asRepeated().encodeWithTag(writer, 48,
                    value.search_product_results)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 47, value.cited_rag_results)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 46, value.rag_results)
                RequestMetadata.ADAPTER.encodeWithTag(writer, 45, value.request_metadata)
                FastToolResponse.ADAPTER.encodeWithTag(writer, 44, value.fast_tool_response)
                SideBySideConfig.ADAPTER.encodeWithTag(writer, 43, value.side_by_side_config)
                if (value.model != "") ProtoAdapter.STRING.encodeWithTag(writer, 42, value.model)
                ProtoAdapter.STRING.encodeWithTag(writer, 41, value.parent_quoted_text)
                ProtoAdapter.STRING.encodeWithTag(writer, 40, value.thread_parent_id)
                ProtoAdapter.STRUCT_MAP.asRepeated().encodeWithTag(writer, 39,
                    value.tool_responses)
                ProtoAdapter.INT32.encodeWithTag(writer, 38,
                    value.selected_file_text_content_end_position)
                ProtoAdapter.INT32.encodeWithTag(writer, 37,
                    value.selected_file_text_content_start_position)
                ProtoAdapter.STRING.encodeWithTag(writer, 36, value.selected_file_text_content)
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 35,
                    value.cited_web_search_results)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 34, value.thinking_end_time)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 33, value.thinking_start_time)
                UiLayout.ADAPTER.encodeWithTag(writer, 32, value.ui_layout)
                ProtoAdapter.UINT32.encodeWithTag(writer, 31, value.generated_image_width)
                ProtoAdapter.UINT32.encodeWithTag(writer, 30, value.generated_image_height)
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 28, value.metadata)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 27, value.webpage_urls)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 26, value.media_types)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.error)
                // Tag 29 comes after 25 here because this is the reverse of the forward order,
                // where 29 precedes 25.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 29,
                    value.image_edit_uris)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.image_edit_uri)
                ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.steps)
                ProtoAdapter.STRING.encodeWithTag(writer, 22, value.thinking_trace)
                if (value.is_control) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.is_control)
                FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 20,
                    value.file_attachments_metadata)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.file_uris)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18,
                    value.card_attachments_json)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16,
                    value.file_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15,
                    value.image_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14,
                    value.generated_image_urls)
                XPost.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.xposts)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.xpost_ids)
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 11,
                    value.web_search_results)
                if (value.query_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                    value.query_type)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.query)
                if (value.shared) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.shared)
                if (value.partial) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.partial)
                if (value.manual) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.manual)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.parent_response_id)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
                if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.message)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.response_id)
            }

            // Reads one Response from the reader's current message. Fields may arrive in any order
            // and any number of times. The collected values are passed to the constructor once the
            // whole message has been read.
            override fun decode(reader: ProtoReader): Response {
                // Each local starts at the value the constructor would use by default. An absent
                // tag therefore gives "" for strings, false for flags and null for optional
                // fields.
                var response_id: String = ""
                var message: String = ""
                var sender: String = ""
                var create_time: Instant? = null
                var parent_response_id: String? = null
                var manual: Boolean = false
                var partial: Boolean = false
                var shared: Boolean = false
                var query: String = ""
                var query_type: String = ""
                // Repeated fields are collected into mutable lists here and handed to the
                // constructor afterwards.
                val web_search_results = mutableListOf<WebSearchResult>()
                val xpost_ids = mutableListOf<String>()
                val xposts = mutableListOf<XPost>()
                val generated_image_urls = mutableListOf<String>()
                val image_attachments = mutableListOf<String>()
                val file_attachments = mutableListOf<String>()
                val card_attachments_json = mutableListOf<String>()
                val file_uris = mutableListOf<String>()
                val file_attachments_metadata = mutableListOf<FileMetadata>()
                var is_control: Boolean = false
                var thinking_trace: String? = null
                val steps = mutableListOf<ResponseStep>()
                var image_edit_uri: String? = null
                val image_edit_uris = mutableListOf<String>()
                var error: String? = null
                val media_types = mutableListOf<String>()
                val webpage_urls = mutableListOf<String>()
                // This local is typed Map<String, Any?>? to hold STRUCT_MAP's decoded value, while
                // the property is declared as Map<String, *>?.
                var metadata: Map<String, Any?>? = null
                var generated_image_height: Int? = null
                var generated_image_width: Int? = null
                var ui_layout: UiLayout? = null
                var thinking_start_time: Instant? = null
                var thinking_end_time: Instant? = null
                val cited_web_search_results = mutableListOf<WebSearchResult>()
                var selected_file_text_content: String? = null
                var selected_file_text_content_start_position: Int? = null
                var selected_file_text_content_end_position: Int? = null
                val tool_responses = mutableListOf<Map<String, *>?>()
                var thread_parent_id: String? = null
                var parent_quoted_text: String? = null
                var model: String = ""
                var side_by_side_config: SideBySideConfig? = null
                var fast_tool_response: FastToolResponse? = null
                var request_metadata: RequestMetadata? = null
                val rag_results = mutableListOf<RagResult>()
                val cited_rag_results = mutableListOf<RagResult>()
                val search_product_results = mutableListOf<SearchProductResult>()
                // forEachTag calls the lambda once per field key and returns the bytes recorded by
                // readUnknownField. Any tag without a branch, such as 17 or anything above 48, is
                // preserved this way rather than causing an error.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For a singular field, a repeated tag overwrites the earlier value. For
                        // example, tag 1 sent as "a" and then as "b" decodes to response_id "b".
                        1 -> response_id = ProtoAdapter.STRING.decode(reader)
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        3 -> sender = ProtoAdapter.STRING.decode(reader)
                        4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        5 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
                        6 -> manual = ProtoAdapter.BOOL.decode(reader)
                        7 -> partial = ProtoAdapter.BOOL.decode(reader)
                        8 -> shared = ProtoAdapter.BOOL.decode(reader)
                        9 -> query = ProtoAdapter.STRING.decode(reader)
                        10 -> query_type = ProtoAdapter.STRING.decode(reader)
                        // For a repeated field, each occurrence appends one element, so the
                        // decoded order is the order in the input.
                        11 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
                        12 -> xpost_ids.add(ProtoAdapter.STRING.decode(reader))
                        13 -> xposts.add(XPost.ADAPTER.decode(reader))
                        14 -> generated_image_urls.add(ProtoAdapter.STRING.decode(reader))
                        15 -> image_attachments.add(ProtoAdapter.STRING.decode(reader))
                        16 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
                        18 -> card_attachments_json.add(ProtoAdapter.STRING.decode(reader))
                        19 -> file_uris.add(ProtoAdapter.STRING.decode(reader))
                        20 -> file_attachments_metadata.add(FileMetadata.ADAPTER.decode(reader))
                        21 -> is_control = ProtoAdapter.BOOL.decode(reader)
                        22 -> thinking_trace = ProtoAdapter.STRING.decode(reader)
                        23 -> steps.add(ResponseStep.ADAPTER.decode(reader))
                        24 -> image_edit_uri = ProtoAdapter.STRING.decode(reader)
                        25 -> error = ProtoAdapter.STRING.decode(reader)
                        26 -> media_types.add(ProtoAdapter.STRING.decode(reader))
                        27 -> webpage_urls.add(ProtoAdapter.STRING.decode(reader))
                        // A second tag-28 Struct replaces the earlier map entirely rather than
                        // adding its keys to it.
                        28 -> metadata = ProtoAdapter.STRUCT_MAP.decode(reader)
                        29 -> image_edit_uris.add(ProtoAdapter.STRING.decode(reader))
                        // The uint32 varint is read into an Int. Values up to Int.MAX_VALUE come
                        // back unchanged, and larger values come back negative.
                        30 -> generated_image_height = ProtoAdapter.UINT32.decode(reader)
                        31 -> generated_image_width = ProtoAdapter.UINT32.decode(reader)
                        // Singular message fields (tags 32 and 43 to 45) are also assigned, so a
                        // repeated occurrence replaces the earlier decoded message.
                        32 -> ui_layout = UiLayout.ADAPTER.decode(reader)
                        33 -> thinking_start_time = ProtoAdapter.INSTANT.decode(reader)
                        34 -> thinking_end_time = ProtoAdapter.INSTANT.decode(reader)
                        35 ->
                            cited_web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
                        36 -> selected_file_text_content = ProtoAdapter.STRING.decode(reader)
                        37 ->
                            selected_file_text_content_start_position = ProtoAdapter.INT32.decode(reader)
                        38 ->
                            selected_file_text_content_end_position = ProtoAdapter.INT32.decode(reader)
                        // Each tag-39 entry decodes one Struct and appends it, even when earlier
                        // tool_responses entries exist.
                        39 -> tool_responses.add(ProtoAdapter.STRUCT_MAP.decode(reader))
                        40 -> thread_parent_id = ProtoAdapter.STRING.decode(reader)
                        41 -> parent_quoted_text = ProtoAdapter.STRING.decode(reader)
                        42 -> model = ProtoAdapter.STRING.decode(reader)
                        43 -> side_by_side_config = SideBySideConfig.ADAPTER.decode(reader)
                        44 -> fast_tool_response = FastToolResponse.ADAPTER.decode(reader)
                        45 -> request_metadata = RequestMetadata.ADAPTER.decode(reader)
                        46 -> rag_results.add(RagResult.ADAPTER.decode(reader))
                        47 -> cited_rag_results.add(RagResult.ADAPTER.decode(reader))
                        48 ->
                            search_product_results.add(SearchProductResult.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Uses named arguments, so the order of the values here does not matter. The
                // collected lists pass through the constructor's property initializers exactly as
                // caller-built lists do.
                return Response(
                    response_id = response_id,
                    message = message,
                    sender = sender,
                    create_time = create_time,
                    parent_response_id = parent_response_id,
                    manual = manual,
                    partial = partial,
                    shared = shared,
                    query = query,
                    query_type = query_type,
                    web_search_results = web_search_results,
                    xpost_ids = xpost_ids,
                    xposts = xposts,
                    generated_image_urls = generated_image_urls,
                    image_attachments = image_attachments,
                    file_attachments = file_attachments,
                    card_attachments_json = card_attachments_json,
                    file_uris = file_uris,
                    file_attachments_metadata = file_attachments_metadata,
                    is_control = is_control,
                    thinking_trace = thinking_trace,
                    steps = steps,
                    image_edit_uri = image_edit_uri,
                    image_edit_uris = image_edit_uris,
                    error = error,
                    media_types = media_types,
                    webpage_urls = webpage_urls,
                    metadata = metadata,
                    generated_image_height = generated_image_height,
                    generated_image_width = generated_image_width,
                    ui_layout = ui_layout,
                    thinking_start_time = thinking_start_time,
                    thinking_end_time = thinking_end_time,
                    cited_web_search_results = cited_web_search_results,
                    selected_file_text_content = selected_file_text_content,
                    selected_file_text_content_start_position = selected_file_text_content_start_position,
                    selected_file_text_content_end_position = selected_file_text_content_end_position,
                    tool_responses = tool_responses,
                    thread_parent_id = thread_parent_id,
                    parent_quoted_text = parent_quoted_text,
                    model = model,
                    side_by_side_config = side_by_side_config,
                    fast_tool_response = fast_tool_response,
                    request_metadata = request_metadata,
                    rag_results = rag_results,
                    cited_rag_results = cited_rag_results,
                    search_product_results = search_product_results,
                    unknownFields = unknownFields,
                )
            }

            // Produces a copy with every nested message, Struct, timestamp and message list passed
            // through the redact of its own adapter. Nulls stay null through ?.let. Plain strings,
            // flags, integers and string lists are carried over unchanged because none of them is
            // redacted. unknownFields is replaced with the empty ByteString, so unrecognised data
            // never survives redaction.
            override fun redact(`value`: Response): Response = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
                xposts = value.xposts.redactElements(XPost.ADAPTER),
                file_attachments_metadata = value.file_attachments_metadata.redactElements(FileMetadata.ADAPTER),
                steps = value.steps.redactElements(ResponseStep.ADAPTER),
                metadata = value.metadata?.let(ProtoAdapter.STRUCT_MAP::redact),
                ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
                thinking_start_time = value.thinking_start_time?.let(ProtoAdapter.INSTANT::redact),
                thinking_end_time = value.thinking_end_time?.let(ProtoAdapter.INSTANT::redact),
                cited_web_search_results = value.cited_web_search_results.redactElements(WebSearchResult.ADAPTER),
                tool_responses = value.tool_responses.redactElements(ProtoAdapter.STRUCT_MAP),
                side_by_side_config = value.side_by_side_config?.let(SideBySideConfig.ADAPTER::redact),
                fast_tool_response = value.fast_tool_response?.let(FastToolResponse.ADAPTER::redact),
                request_metadata = value.request_metadata?.let(RequestMetadata.ADAPTER::redact),
                rag_results = value.rag_results.redactElements(RagResult.ADAPTER),
                cited_rag_results = value.cited_rag_results.redactElements(RagResult.ADAPTER),
                search_product_results = value.search_product_results.redactElements(SearchProductResult.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
        // Fixed serialVersionUID for Java serialization of Response instances.
        private const val serialVersionUID: Long = 0L
    }
}
