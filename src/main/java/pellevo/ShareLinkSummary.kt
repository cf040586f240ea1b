/*
 * Holds a share-link summary as an immutable proto3 message: link id, conversation id,
 * conversation title and an optional creation instant. It converts that summary to and from
 * protobuf bytes. The companion ADAPTER does all wire work: encodedSize and both encode methods
 * skip any field left at its default, and decode rebuilds an instance from defaults plus whatever
 * tags appear. Tags the adapter does not recognize are kept as raw unknownFields, which are
 * compared in equals, written again on encode and dropped by redact.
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
import java.time.Instant
import okio.ByteString

/**
 * Strings default to "" and create_time to null. These are exactly the values the adapter leaves
 * off the wire, so an empty string and an absent field decode to the same instance.
 */
class ShareLinkSummary(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "shareLinkId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val share_link_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "conversationId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val conversation_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "conversationTitle", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val conversation_title: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "createTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val create_time: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShareLinkSummary, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances are built with the constructor or copy instead.
     */
    @Deprecated(message = "Builders are deprecated", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so copy(conversation_title = "x") changes only
     * the title and keeps unknownFields.
     */
    fun copy(
        share_link_id: String = this.share_link_id,
        conversation_id: String = this.conversation_id,
        conversation_title: String = this.conversation_title,
        create_time: Instant? = this.create_time,
        unknownFields: ByteString = this.unknownFields
    ): ShareLinkSummary = ShareLinkSummary(share_link_id, conversation_id, conversation_title,
            create_time, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareLinkSummary) return false
        // unknownFields take part in equality, so two summaries with identical fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (share_link_id != other.share_link_id) return false
        if (conversation_id != other.conversation_id) return false
        if (conversation_title != other.conversation_title) return false
        if (create_time != other.create_time) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed. A
        // message whose combined hash happens to be 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link_id.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + conversation_title.hashCode()
            // A null create_time contributes 0. Each step folds in one field as result * 37 +
            // fieldHash, in declaration order.
            result = result * 37 + (create_time?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """share_link_id=${sanitize(share_link_id)}"""
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """conversation_title=${sanitize(conversation_title)}"""
        // The strings are always listed, even when empty, but create_time appears only when set,
        // e.g. ShareLinkSummary{share_link_id=a, conversation_id=b, conversation_title=c}.
        if (create_time != null) result += """create_time=$create_time"""
        return result.joinToString(prefix = "ShareLinkSummary{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShareLinkSummary> = object : ProtoAdapter<ShareLinkSummary>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShareLinkSummary::class, 
            "type.googleapis.com/pellevo.ShareLinkSummary", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Counts exactly the fields encode writes, under the same non-default conditions, so
            // the size agrees with the bytes encode produces.
            override fun encodedSize(value: ShareLinkSummary): Int {
                var size = value.unknownFields.size
                if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
                if (value.conversation_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.conversation_title)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.create_time)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShareLinkSummary) {
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                if (value.conversation_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_title)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
                // Unknown fields go last, after the known fields in ascending tag order.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing unknownFields first and then tags 4 down to
            // 1 yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ShareLinkSummary) {
                writer.writeBytes(value.unknownFields)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
                if (value.conversation_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_title)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
            }

            override fun decode(reader: ProtoReader): ShareLinkSummary {
                var share_link_id: String = ""
                var conversation_id: String = ""
                var conversation_title: String = ""
                var create_time: Instant? = null
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
                        2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        3 -> conversation_title = ProtoAdapter.STRING.decode(reader)
                        4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any field not seen keeps its default. For example, input carrying only tag 3
                // gives empty ids, that title and a null create_time.
                return ShareLinkSummary(
                    share_link_id = share_link_id,
                    conversation_id = conversation_id,
                    conversation_title = conversation_title,
                    create_time = create_time,
                    unknownFields = unknownFields
                )
            }

            // Keeps all three strings, passes create_time through the INSTANT adapter's redact
            // when present, and drops unknownFields.
            override fun redact(value: ShareLinkSummary): ShareLinkSummary = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
