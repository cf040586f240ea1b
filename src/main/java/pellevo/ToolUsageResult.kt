/*
 * Immutable protobuf message that pairs a tool usage card id with an optional result, plus a Wire
 * adapter that sizes, encodes, decodes and redacts it. The two results form the oneof "result".
 * Every instance goes through the constructor's init check, including those built by decode, copy
 * and redact. equals, hashCode and toString cover the known fields, and hashCode is cached in the
 * base class once computed. The adapter can write forward or in reverse, skips an empty card id,
 * and keeps unrecognised tags in unknownFields so they survive a decode and re-encode.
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
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Structured result attached to a tool usage card. At most one of
 * `web_search_results` and `x_search_results` is set.
 */
class ToolUsageResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "toolUsageCardId",
        schemaIndex = 0,
    )
    val tool_usage_card_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "pellevo.WebSearchResults#ADAPTER",
        oneofName = "result",
        jsonName = "webSearchResults",
        schemaIndex = 1,
    )
    val web_search_results: WebSearchResults? = null,
    @field:WireField(
        tag = 3,
        adapter = "pellevo.XSearchResults#ADAPTER",
        oneofName = "result",
        jsonName = "xSearchResults",
        schemaIndex = 2,
    )
    val x_search_results: XSearchResults? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToolUsageResult, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull returns how many arguments are non-null. With both results set it returns
        // 2, and construction fails with IllegalArgumentException.
        require(countNonNull(web_search_results, x_search_results) <= 1) {
            "At most one of web_search_results, x_search_results may be non-null"
        }
    }

    @Deprecated(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; instances change only through copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Builds a fresh instance through the constructor, so the oneof check runs again. For example,
     * copy(x_search_results = r) on a message that already holds web results fails unless
     * web_search_results = null is also passed.
     */
    fun copy(
        tool_usage_card_id: String = this.tool_usage_card_id,
        web_search_results: WebSearchResults? = this.web_search_results,
        x_search_results: XSearchResults? = this.x_search_results,
        unknownFields: ByteString = this.unknownFields,
    ): ToolUsageResult =
        ToolUsageResult(tool_usage_card_id, web_search_results,
                x_search_results, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToolUsageResult) return false
        // Unknown fields count toward equality, so messages with matching known fields but
        // different unrecognised bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (tool_usage_card_id != other.tool_usage_card_id) return false
        if (web_search_results != other.web_search_results) return false
        if (x_search_results != other.x_search_results) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero means "not yet cached". A hash that really is zero is recomputed on every call,
        // which gives the same value because the fields are immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tool_usage_card_id.hashCode()
            // A null result contributes 0 to the fold, the same as an absent one.
            result = result * 37 + (web_search_results?.hashCode() ?: 0)
            result = result * 37 + (x_search_results?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The card id goes through sanitize before it is placed in the text, and results are
        // listed only when non-null.
        result += """tool_usage_card_id=${sanitize(tool_usage_card_id)}"""
        if (web_search_results != null) result += """web_search_results=$web_search_results"""
        if (x_search_results != null) result += """x_search_results=$x_search_results"""
        return result.joinToString(prefix = "ToolUsageResult{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToolUsageResult> = object : ProtoAdapter<ToolUsageResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            ToolUsageResult::class, 
            "type.googleapis.com/pellevo.ToolUsageResult", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(`value`: ToolUsageResult): Int {
                var size = value.unknownFields.size
                // Under the proto3 identity rule an empty card id adds no bytes; this must match
                // the same condition in both encode methods.
                if (value.tool_usage_card_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tool_usage_card_id)
                // encodedSizeWithTag adds nothing for a null result, so only the set oneof member
                // is counted.
                size += WebSearchResults.ADAPTER.encodedSizeWithTag(2, value.web_search_results)
                size += XSearchResults.ADAPTER.encodedSizeWithTag(3, value.x_search_results)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ToolUsageResult) {
                if (value.tool_usage_card_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tool_usage_card_id)
                WebSearchResults.ADAPTER.encodeWithTag(writer, 2, value.web_search_results)
                XSearchResults.ADAPTER.encodeWithTag(writer, 3, value.x_search_results)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ToolUsageResult) {
                // ReverseProtoWriter fills its buffer from the end, so writing unknown fields
                // first and tags in descending order yields tag 1, 2, 3 then unknown fields, the
                // same layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                XSearchResults.ADAPTER.encodeWithTag(writer, 3, value.x_search_results)
                WebSearchResults.ADAPTER.encodeWithTag(writer, 2, value.web_search_results)
                if (value.tool_usage_card_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tool_usage_card_id)
            }

            override fun decode(reader: ProtoReader): ToolUsageResult {
                var tool_usage_card_id: String = ""
                var web_search_results: WebSearchResults? = null
                var x_search_results: XSearchResults? = null
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField. A repeated tag overwrites the earlier value, so the last
                // occurrence is kept.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> tool_usage_card_id = ProtoAdapter.STRING.decode(reader)
                    2 -> web_search_results = WebSearchResults.ADAPTER.decode(reader)
                    3 -> x_search_results = XSearchResults.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return ToolUsageResult(
                  tool_usage_card_id = tool_usage_card_id,
                  web_search_results = web_search_results,
                  x_search_results = x_search_results,
                  unknownFields = unknownFields
                )
            }

            // Redaction redacts whichever nested result is present and drops unknown fields, but
            // keeps the card id as it is.
            override fun redact(`value`: ToolUsageResult): ToolUsageResult = value.copy(
                web_search_results = value.web_search_results?.let(WebSearchResults.ADAPTER::redact),
                x_search_results = value.x_search_results?.let(XSearchResults.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
