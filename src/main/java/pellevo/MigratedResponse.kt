/*
 * Holds one chat response as an immutable proto3 message and converts it to and from the protobuf
 * wire format. Scalar fields are constructor properties, while each list and the metadata map are
 * passed through immutableCopyOf or immutableCopyOfStruct into same-named body properties. copy
 * builds new instances through that same constructor. The companion ADAPTER does the byte work:
 * encodedSize must predict exactly what the two encoders write, decode rebuilds an instance tag by
 * tag and keeps unrecognised fields in unknownFields, and redact returns a copy whose nested
 * values are redacted by their own adapters. equals and hashCode read all 26 fields plus
 * unknownFields, while toString leaves unknownFields out.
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

/**
 * The six fields labelled OMIT_IDENTITY (response_id, conversation_id, message, sender,
 * create_time, partial) default to their identity value and are left out of the encoding when they
 * hold it. An empty response_id therefore decodes the same as a missing one. The other scalar
 * fields are nullable and are written whenever they are non-null. A query set to an empty string
 * comes back as an empty string, while a null query comes back null. List and map parameters carry
 * no val, so the class body declares the stored properties. Each field's schemaIndex is its tag
 * minus one.
 */
class MigratedResponse(
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "responseId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val response_id: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "conversationId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val conversation_id: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val message: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val sender: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "createTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
    val create_time: Instant? = null,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "parentResponseId", schemaIndex = 5, tag = 6)
    val parent_response_id: String? = null,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
    val partial: Boolean = false,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 7, tag = 8)
    val query: String? = null,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "queryType", schemaIndex = 8, tag = 9)
    val query_type: String? = null,
    web_search_results: List<WebSearchResult> = emptyList(),
    xpost_ids: List<String> = emptyList(),
    generated_image_urls: List<String> = emptyList(),
    image_attachments: List<String> = emptyList(),
    file_attachments: List<String> = emptyList(),
    card_attachments_json: List<String> = emptyList(),
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "thinkingTrace", schemaIndex = 15, tag = 16)
    val thinking_trace: String? = null,
    steps: List<ResponseStep> = emptyList(),
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "imageEditUri", schemaIndex = 17, tag = 18)
    val image_edit_uri: String? = null,
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 18, tag = 19)
    val error: String? = null,
    webpage_urls: List<String> = emptyList(),
    metadata: Map<String, *>? = null,
    cited_web_search_results: List<WebSearchResult> = emptyList(),
    memory_references: List<MemoryReference> = emptyList(),
    @WireField(adapter = "pellevo.UiLayout#ADAPTER", jsonName = "uiLayout", schemaIndex = 23, tag = 24)
    val ui_layout: UiLayout? = null,
    rag_results: List<RagResult> = emptyList(),
    cited_rag_results: List<RagResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MigratedResponse, Nothing>(ADAPTER, unknownFields) {
    // This property shadows the constructor parameter of the same name and holds what
    // immutableCopyOf returns, not the caller's list. The string argument names the field for that
    // helper. Element order is kept and counts in equals and hashCode.
    @field:WireField(adapter = "pellevo.WebSearchResult#ADAPTER", jsonName = "webSearchResults", label = WireField.Label.REPEATED, schemaIndex = 9, tag = 10)
    val web_search_results: List<WebSearchResult> = immutableCopyOf("web_search_results", web_search_results)

    // Each element is written as its own tag-11 record. decode appends one element per record, so
    // the order on the wire becomes the order of the list.
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "xpostIds", label = WireField.Label.REPEATED, schemaIndex = 10, tag = 11)
    val xpost_ids: List<String> = immutableCopyOf("xpost_ids", xpost_ids)

    // An empty list writes no bytes, so after a round trip an empty list and an unset one cannot
    // be told apart.
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "generatedImageUrls", label = WireField.Label.REPEATED, schemaIndex = 11, tag = 12)
    val generated_image_urls: List<String> = immutableCopyOf("generated_image_urls", generated_image_urls)

    // toString lists this field, passed through sanitize, only when it is non-empty.
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "imageAttachments", label = WireField.Label.REPEATED, schemaIndex = 12, tag = 13)
    val image_attachments: List<String> = immutableCopyOf("image_attachments", image_attachments)

    // Stored through immutableCopyOf under the name file_attachments, in the same way as the other
    // repeated string fields.
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "fileAttachments", label = WireField.Label.REPEATED, schemaIndex = 13, tag = 14)
    val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

    // Each entry is kept and encoded as an opaque string. Nothing in this class parses it.
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "cardAttachmentsJson", label = WireField.Label.REPEATED, schemaIndex = 14, tag = 15)
    val card_attachments_json: List<String> = immutableCopyOf("card_attachments_json", card_attachments_json)

    // The elements are nested messages. redact passes each one through ResponseStep.ADAPTER, and
    // toString prints them with their own toString instead of sanitize.
    @field:WireField(adapter = "pellevo.ResponseStep#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 16, tag = 17)
    val steps: List<ResponseStep> = immutableCopyOf("steps", steps)

    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "webpageUrls", label = WireField.Label.REPEATED, schemaIndex = 19, tag = 20)
    val webpage_urls: List<String> = immutableCopyOf("webpage_urls", webpage_urls)

    // This is the only map field, and unlike the lists it is nullable. A null map writes no tag-21
    // record, adds 0 to hashCode, is skipped by toString, and stays null in redact through ?.let.
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP", schemaIndex = 20, tag = 21)
    val metadata: Map<String, *>? = immutableCopyOfStruct("metadata", metadata)

    // Uses the same element adapter as web_search_results but a separate tag (22), so decode keeps
    // the two lists apart even though their elements have the same type.
    @field:WireField(adapter = "pellevo.WebSearchResult#ADAPTER", jsonName = "citedWebSearchResults", label = WireField.Label.REPEATED, schemaIndex = 21, tag = 22)
    val cited_web_search_results: List<WebSearchResult> = immutableCopyOf("cited_web_search_results", cited_web_search_results)

    // Nested MemoryReference messages are encoded under tag 23 and redacted element by element in
    // redact.
    @field:WireField(adapter = "pellevo.MemoryReference#ADAPTER", jsonName = "memoryReferences", label = WireField.Label.REPEATED, schemaIndex = 22, tag = 23)
    val memory_references: List<MemoryReference> = immutableCopyOf("memory_references", memory_references)

    // Tag 25. Shares RagResult.ADAPTER with cited_rag_results but is decoded into its own list.
    @field:WireField(adapter = "pellevo.RagResult#ADAPTER", jsonName = "ragResults", label = WireField.Label.REPEATED, schemaIndex = 24, tag = 25)
    val rag_results: List<RagResult> = immutableCopyOf("rag_results", rag_results)

    // Tag 26 is the highest tag, so the reverse encoder writes this field first after
    // unknownFields, and the forward encoder writes it last before them.
    @field:WireField(adapter = "pellevo.RagResult#ADAPTER", jsonName = "citedRagResults", label = WireField.Label.REPEATED, schemaIndex = 25, tag = 26)
    val cited_rag_results: List<RagResult> = immutableCopyOf("cited_rag_results", cited_rag_results)

    // Every call throws AssertionError, and the Nothing return type tells the compiler that no
    // value comes back. Build instances with the constructor or with copy instead.
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so copy(partial = true) changes one field and
    // keeps all the others, including unknownFields. The result goes through the constructor, so
    // list and map arguments are copied again just as for any new instance. redact relies on this
    // to replace only the nested fields.
    fun copy(
        response_id: String = this.response_id,
        conversation_id: String = this.conversation_id,
        message: String = this.message,
        sender: String = this.sender,
        create_time: Instant? = this.create_time,
        parent_response_id: String? = this.parent_response_id,
        partial: Boolean = this.partial,
        query: String? = this.query,
        query_type: String? = this.query_type,
        web_search_results: List<WebSearchResult> = this.web_search_results,
        xpost_ids: List<String> = this.xpost_ids,
        generated_image_urls: List<String> = this.generated_image_urls,
        image_attachments: List<String> = this.image_attachments,
        file_attachments: List<String> = this.file_attachments,
        card_attachments_json: List<String> = this.card_attachments_json,
        thinking_trace: String? = this.thinking_trace,
        steps: List<ResponseStep> = this.steps,
        image_edit_uri: String? = this.image_edit_uri,
        error: String? = this.error,
        webpage_urls: List<String> = this.webpage_urls,
        metadata: Map<String, *>? = this.metadata,
        cited_web_search_results: List<WebSearchResult> = this.cited_web_search_results,
        memory_references: List<MemoryReference> = this.memory_references,
        ui_layout: UiLayout? = this.ui_layout,
        rag_results: List<RagResult> = this.rag_results,
        cited_rag_results: List<RagResult> = this.cited_rag_results,
        unknownFields: ByteString = this.unknownFields,
    ) = MigratedResponse(
        response_id = response_id,
        conversation_id = conversation_id,
        message = message,
        sender = sender,
        create_time = create_time,
        parent_response_id = parent_response_id,
        partial = partial,
        query = query,
        query_type = query_type,
        web_search_results = web_search_results,
        xpost_ids = xpost_ids,
        generated_image_urls = generated_image_urls,
        image_attachments = image_attachments,
        file_attachments = file_attachments,
        card_attachments_json = card_attachments_json,
        thinking_trace = thinking_trace,
        steps = steps,
        image_edit_uri = image_edit_uri,
        error = error,
        webpage_urls = webpage_urls,
        metadata = metadata,
        cited_web_search_results = cited_web_search_results,
        memory_references = memory_references,
        ui_layout = ui_layout,
        rag_results = rag_results,
        cited_rag_results = cited_rag_results,
        unknownFields = unknownFields,
    )

    // Equal only to another MigratedResponse whose unknownFields and 26 fields all match. The
    // checks stop at the first difference.
    override fun equals(other: Any?): Boolean {
        // An instance compared with itself returns at once, without walking the fields.
        if (other === this) return true
        if (other !is MigratedResponse) return false
        // unknownFields is checked first. Two messages that hold the same known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (response_id != other.response_id) return false
        if (conversation_id != other.conversation_id) return false
        if (message != other.message) return false
        if (sender != other.sender) return false
        if (create_time != other.create_time) return false
        if (parent_response_id != other.parent_response_id) return false
        if (partial != other.partial) return false
        if (query != other.query) return false
        if (query_type != other.query_type) return false
        // Lists compare element by element in order, so [a, b] and [b, a] are different.
        if (web_search_results != other.web_search_results) return false
        if (xpost_ids != other.xpost_ids) return false
        if (generated_image_urls != other.generated_image_urls) return false
        if (image_attachments != other.image_attachments) return false
        if (file_attachments != other.file_attachments) return false
        if (card_attachments_json != other.card_attachments_json) return false
        if (thinking_trace != other.thinking_trace) return false
        if (steps != other.steps) return false
        if (image_edit_uri != other.image_edit_uri) return false
        if (error != other.error) return false
        if (webpage_urls != other.webpage_urls) return false
        // The metadata comparison uses Map equality, so entry order does not matter, but a null
        // map and an empty map are unequal.
        if (metadata != other.metadata) return false
        if (cited_web_search_results != other.cited_web_search_results) return false
        if (memory_references != other.memory_references) return false
        if (ui_layout != other.ui_layout) return false
        if (rag_results != other.rag_results) return false
        if (cited_rag_results != other.cited_rag_results) return false
        return true
    }

    // The result is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed. equals and hashCode read the same fields, so equal messages hash alike.
    override fun hashCode(): Int {
        var result = hashCode
        // If a message's hash works out to exactly 0, it is recomputed on every call. The value
        // stays the same; only the cache is missed.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, and Int
            // overflow wraps silently. Worked example: with an unknownFields hash of 0 and a
            // response_id hash of 5, result becomes 0*37+5 = 5, then 5*37 + the conversation_id
            // hash.
            result = result * 37 + response_id.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + sender.hashCode()
            // Nullable fields add 0 when null. A null field and a field whose hash is 0 therefore
            // contribute the same amount, but equals still tells them apart.
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + (parent_response_id?.hashCode() ?: 0)
            result = result * 37 + partial.hashCode()
            result = result * 37 + (query?.hashCode() ?: 0)
            result = result * 37 + (query_type?.hashCode() ?: 0)
            result = result * 37 + web_search_results.hashCode()
            result = result * 37 + xpost_ids.hashCode()
            result = result * 37 + generated_image_urls.hashCode()
            result = result * 37 + image_attachments.hashCode()
            result = result * 37 + file_attachments.hashCode()
            result = result * 37 + card_attachments_json.hashCode()
            result = result * 37 + (thinking_trace?.hashCode() ?: 0)
            result = result * 37 + steps.hashCode()
            result = result * 37 + (image_edit_uri?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + webpage_urls.hashCode()
            result = result * 37 + (metadata?.hashCode() ?: 0)
            result = result * 37 + cited_web_search_results.hashCode()
            result = result * 37 + memory_references.hashCode()
            result = result * 37 + (ui_layout?.hashCode() ?: 0)
            result = result * 37 + rag_results.hashCode()
            result = result * 37 + cited_rag_results.hashCode()
            // The cache is written only after the full sum is built, so a concurrent reader sees
            // either 0 or the final value.
            hashCode = result
        }
        return result
    }

    // Joins name=value parts into "MigratedResponse{...}", with ", " as the separator.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // The four non-null strings and partial are always listed, even when they are empty or
        // false. String values go through sanitize before they are printed.
        result += """response_id=${sanitize(response_id)}"""
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """message=${sanitize(message)}"""
        result += """sender=${sanitize(sender)}"""
        // Nullable fields appear only when set. create_time is printed with the Instant's own
        // toString, without sanitize.
        if (create_time != null) result += """create_time=$create_time"""
        if (parent_response_id != null) result += """parent_response_id=${sanitize(parent_response_id)}"""
        result += """partial=$partial"""
        if (query != null) result += """query=${sanitize(query)}"""
        if (query_type != null) result += """query_type=${sanitize(query_type)}"""
        // Lists appear only when non-empty. Lists of nested messages print through their elements'
        // toString, and string lists go through sanitize.
        if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
        if (xpost_ids.isNotEmpty()) result += """xpost_ids=${sanitize(xpost_ids)}"""
        if (generated_image_urls.isNotEmpty()) result += """generated_image_urls=${sanitize(generated_image_urls)}"""
        if (image_attachments.isNotEmpty()) result += """image_attachments=${sanitize(image_attachments)}"""
        if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
        if (card_attachments_json.isNotEmpty()) result += """card_attachments_json=${sanitize(card_attachments_json)}"""
        if (thinking_trace != null) result += """thinking_trace=${sanitize(thinking_trace)}"""
        if (steps.isNotEmpty()) result += """steps=$steps"""
        if (image_edit_uri != null) result += """image_edit_uri=${sanitize(image_edit_uri)}"""
        if (error != null) result += """error=${sanitize(error)}"""
        if (webpage_urls.isNotEmpty()) result += """webpage_urls=${sanitize(webpage_urls)}"""
        if (metadata != null) result += """metadata=$metadata"""
        if (cited_web_search_results.isNotEmpty()) result += """cited_web_search_results=$cited_web_search_results"""
        if (memory_references.isNotEmpty()) result += """memory_references=$memory_references"""
        if (ui_layout != null) result += """ui_layout=$ui_layout"""
        if (rag_results.isNotEmpty()) result += """rag_results=$rag_results"""
        if (cited_rag_results.isNotEmpty()) result += """cited_rag_results=$cited_rag_results"""
        // unknownFields never appears in the output, so two unequal messages can print the same
        // text.
        return result.joinToString(prefix = "MigratedResponse{", separator = ", ", postfix = "}")
    }

    // Holds the wire adapter used by the Message superclass and by every class that nests this
    // message.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MigratedResponse> = object :
            ProtoAdapter<MigratedResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                MigratedResponse::class, 
                "type.googleapis.com/pellevo.MigratedResponse", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
            ) {
            // Must add exactly the bytes that encode writes, using the same skip conditions. When
            // the message is nested, this count becomes its length prefix, so any mismatch leaves
            // a prefix that does not match the bytes written.
            override fun encodedSize(`value`: MigratedResponse): Int {
                // Starts from the size of unknownFields, because both encoders write those bytes
                // back out unchanged.
                var size = value.unknownFields.size
                // Fields labelled OMIT_IDENTITY add nothing when they hold their identity value.
                // Worked example: response_id "ab" adds one key byte, one length byte and two data
                // bytes, which is 4 in total.
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
                if (value.sender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sender)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.create_time)
                // Nullable fields are passed in directly, and encodedSizeWithTag counts 0 bytes
                // for null. A non-null empty string still costs two bytes: a key and a zero
                // length.
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.parent_response_id)
                // partial adds 2 bytes when true (a key and a one-byte varint) and 0 when false,
                // matching the check in encode.
                if (value.partial != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.partial)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.query)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.query_type)
                // A repeated field adds one key and one length-prefixed body for each element. An
                // empty list adds 0.
                size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(10, value.web_search_results)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.xpost_ids)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.generated_image_urls)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.image_attachments)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.file_attachments)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.card_attachments_json)
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.thinking_trace)
                size += ResponseStep.ADAPTER.asRepeated().encodedSizeWithTag(17, value.steps)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.image_edit_uri)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.error)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.webpage_urls)
                // A null metadata map adds nothing, matching encode, which writes no tag-21 record
                // for null.
                size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(21, value.metadata)
                size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(22, value.cited_web_search_results)
                size += MemoryReference.ADAPTER.asRepeated().encodedSizeWithTag(23, value.memory_references)
                size += UiLayout.ADAPTER.encodedSizeWithTag(24, value.ui_layout)
                size += RagResult.ADAPTER.asRepeated().encodedSizeWithTag(25, value.rag_results)
                size += RagResult.ADAPTER.asRepeated().encodedSizeWithTag(26, value.cited_rag_results)
                return size
            }

            // Writes the known fields in ascending tag order and then appends unknownFields. The
            // skip conditions here must stay in step with encodedSize.
            override fun encode(writer: ProtoWriter, `value`: MigratedResponse) {
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
                if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sender)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.parent_response_id)
                // false is the identity value for partial, so only true is written.
                if (value.partial != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.partial)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.query)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.query_type)
                // Each element of a repeated message field is written as its own length-prefixed
                // tag-10 record.
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.web_search_results)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.xpost_ids)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.generated_image_urls)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.image_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.file_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.card_attachments_json)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.thinking_trace)
                ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.steps)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.image_edit_uri)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.error)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.webpage_urls)
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 21, value.metadata)
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.cited_web_search_results)
                MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.memory_references)
                UiLayout.ADAPTER.encodeWithTag(writer, 24, value.ui_layout)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.rag_results)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.cited_rag_results)
                // Unrecognised fields kept by decode are written back unchanged, so data from tags
                // this class does not know survives a decode-then-encode pass.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order to the forward encoder: unknownFields first, then tags 26 down to 1. This
            // keeps the finished bytes in ascending tag order. Any field added later must be
            // placed to match in both encoders.
            override fun encode(writer: ReverseProtoWriter, `value`: MigratedResponse) {
                writer.writeBytes(value.unknownFields)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.cited_rag_results)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.rag_results)
                UiLayout.ADAPTER.encodeWithTag(writer, 24, value.ui_layout)
                MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.memory_references)
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.cited_web_search_results)
                ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 21, value.metadata)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.webpage_urls)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.error)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.image_edit_uri)
                ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.steps)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.thinking_trace)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.card_attachments_json)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.file_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.image_attachments)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.generated_image_urls)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.xpost_ids)
                WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.web_search_results)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.query_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.query)
                // Uses the same skip rule as the forward encoder, so both writers leave out a
                // false partial.
                if (value.partial != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.partial)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.parent_response_id)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
                if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sender)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                // response_id is written last here, so it ends up first in the output, just as in
                // encode(ProtoWriter).
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
            }

            // Starts every field at its default value, lets forEachTag read each record in turn,
            // and builds the instance once the input ends. Any field missing from the input keeps
            // its default.
            override fun decode(reader: ProtoReader): MigratedResponse {
                // Repeated fields collect into mutable lists while reading. The constructor then
                // stores its own copies.
                val web_search_results = mutableListOf<WebSearchResult>()
                val xpost_ids = mutableListOf<String>()
                val generated_image_urls = mutableListOf<String>()
                val image_attachments = mutableListOf<String>()
                val file_attachments = mutableListOf<String>()
                val card_attachments_json = mutableListOf<String>()
                val steps = mutableListOf<ResponseStep>()
                val webpage_urls = mutableListOf<String>()
                val cited_web_search_results = mutableListOf<WebSearchResult>()
                val memory_references = mutableListOf<MemoryReference>()
                val rag_results = mutableListOf<RagResult>()
                val cited_rag_results = mutableListOf<RagResult>()
                var response_id: String = ""
                var conversation_id: String = ""
                var message: String = ""
                var sender: String = ""
                var create_time: Instant? = null
                var parent_response_id: String? = null
                var partial: Boolean = false
                var query: String? = null
                var query_type: String? = null
                var thinking_trace: String? = null
                var image_edit_uri: String? = null
                var error: String? = null
                var metadata: Map<String, *>? = null
                var ui_layout: UiLayout? = null
                // forEachTag returns the bytes of every record whose tag falls through to
                // readUnknownField. Those bytes become the instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Scalar fields are assigned, so if a tag appears twice the last value
                        // wins. For example, tag 1 read as "a" and then as "b" gives "b".
                        1 -> response_id = ProtoAdapter.STRING.decode(reader)
                        2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        3 -> message = ProtoAdapter.STRING.decode(reader)
                        4 -> sender = ProtoAdapter.STRING.decode(reader)
                        5 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        6 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
                        7 -> partial = ProtoAdapter.BOOL.decode(reader)
                        8 -> query = ProtoAdapter.STRING.decode(reader)
                        9 -> query_type = ProtoAdapter.STRING.decode(reader)
                        // Repeated fields append one element per record, in the order they appear
                        // on the wire.
                        10 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
                        11 -> xpost_ids.add(ProtoAdapter.STRING.decode(reader))
                        12 -> generated_image_urls.add(ProtoAdapter.STRING.decode(reader))
                        13 -> image_attachments.add(ProtoAdapter.STRING.decode(reader))
                        14 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
                        15 -> card_attachments_json.add(ProtoAdapter.STRING.decode(reader))
                        16 -> thinking_trace = ProtoAdapter.STRING.decode(reader)
                        17 -> steps.add(ResponseStep.ADAPTER.decode(reader))
                        18 -> image_edit_uri = ProtoAdapter.STRING.decode(reader)
                        19 -> error = ProtoAdapter.STRING.decode(reader)
                        20 -> webpage_urls.add(ProtoAdapter.STRING.decode(reader))
                        // A repeated tag 21 replaces the whole map; earlier entries are not merged
                        // into the later map.
                        21 -> metadata = ProtoAdapter.STRUCT_MAP.decode(reader)
                        22 -> cited_web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
                        23 -> memory_references.add(MemoryReference.ADAPTER.decode(reader))
                        // ui_layout is assigned, so a second tag-24 record replaces the first
                        // instead of being merged with it.
                        24 -> ui_layout = UiLayout.ADAPTER.decode(reader)
                        25 -> rag_results.add(RagResult.ADAPTER.decode(reader))
                        26 -> cited_rag_results.add(RagResult.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists pass through the constructor, which copies each one. The
                // collected unknown bytes are kept, so encoding the result writes them again.
                return MigratedResponse(
                    response_id = response_id,
                    conversation_id = conversation_id,
                    message = message,
                    sender = sender,
                    create_time = create_time,
                    parent_response_id = parent_response_id,
                    partial = partial,
                    query = query,
                    query_type = query_type,
                    web_search_results = web_search_results,
                    xpost_ids = xpost_ids,
                    generated_image_urls = generated_image_urls,
                    image_attachments = image_attachments,
                    file_attachments = file_attachments,
                    card_attachments_json = card_attachments_json,
                    thinking_trace = thinking_trace,
                    steps = steps,
                    image_edit_uri = image_edit_uri,
                    error = error,
                    webpage_urls = webpage_urls,
                    metadata = metadata,
                    cited_web_search_results = cited_web_search_results,
                    memory_references = memory_references,
                    ui_layout = ui_layout,
                    rag_results = rag_results,
                    cited_rag_results = cited_rag_results,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each nested value is passed through its own adapter's redact
            // and unknownFields is emptied. String and boolean fields are carried over unchanged,
            // since none of their annotations marks them redacted. A null create_time, metadata or
            // ui_layout stays null through ?.let.
            override fun redact(`value`: MigratedResponse): MigratedResponse = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
                steps = value.steps.redactElements(ResponseStep.ADAPTER),
                metadata = value.metadata?.let(ProtoAdapter.STRUCT_MAP::redact),
                cited_web_search_results = value.cited_web_search_results.redactElements(WebSearchResult.ADAPTER),
                memory_references = value.memory_references.redactElements(MemoryReference.ADAPTER),
                ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
                rag_results = value.rag_results.redactElements(RagResult.ADAPTER),
                cited_rag_results = value.cited_rag_results.redactElements(RagResult.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Gives Java serialization of this class a fixed version number.
         */
        private const val serialVersionUID: Long = 0L
    }
}
