/*
 * Holds one post as an immutable protocol-buffer message, together with the Wire adapter that
 * converts it to and from bytes. A post has author and text fields, a timestamp, ids, optional
 * parent and quote posts of the same type, and optional public metrics. Instances are built
 * through the constructor or copy. The companion ADAPTER sizes, encodes, decodes and redacts them,
 * and encodedSize and both encode methods must apply the same omission rules so the predicted
 * length matches the bytes written. Unrecognized tags survive a decode/encode round trip in
 * unknownFields, and equality, hashing and toString cover every declared property.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

/**
 * Each constructor parameter is stored in a same-named val. Tags run from 1 to 16 with 7 absent,
 * so a tag-7 field read from the wire never becomes a property and lives only inside
 * unknownFields.
 */
class XPost(
    username: kotlin.String = "",
    name: kotlin.String = "",
    text: kotlin.String = "",
    create_time: java.time.Instant? = null,
    profile_image_url: kotlin.String = "",
    post_id: kotlin.String = "",
    citation_id: kotlin.String = "",
    parent: XPost? = null,
    parent_post_id: kotlin.String? = null,
    quote_post_id: kotlin.String? = null,
    quote: XPost? = null,
    view_count: kotlin.Int? = null,
    community_note: kotlin.String? = null,
    verified_type: kotlin.String? = null,
    public_metrics: XPostPublicMetrics? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : com.squareup.wire.Message<XPost, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means the proto3 default, the empty string for this type, is never written. A
     * decoded message lacking tag 1 therefore gets "", and an empty username cannot be told apart
     * from a missing one.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val username: kotlin.String = username

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: kotlin.String = name

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val text: kotlin.String = text

    /**
     * Although this field is nullable, it still carries OMIT_IDENTITY: null is its identity and is
     * skipped on encode. jsonName supplies the camelCase key used in JSON form.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "createTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val create_time: java.time.Instant? = create_time

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "profileImageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val profile_image_url: kotlin.String = profile_image_url

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "postId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val post_id: kotlin.String = post_id

    /**
     * schemaIndex follows declaration order, not the tag, so here tag 8 sits at index 6 because
     * tag 7 is unused.
     */
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "citationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val citation_id: kotlin.String = citation_id

    /**
     * The field is recursive, since its adapter string points back at this class's own ADAPTER.
     * Nesting depth is bounded only by the input, and each level is sized, encoded and decoded by
     * a recursive call.
     */
    @field:WireField(
        tag = 9,
        adapter = "pellevo.XPost#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val parent: XPost? = parent

    /**
     * With no label, this field has explicit presence. null means absent and writes nothing, while
     * "" is written and decodes back as "" rather than null, unlike the OMIT_IDENTITY strings
     * above.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "parentPostId",
        schemaIndex = 8,
    )
    val parent_post_id: kotlin.String? = parent_post_id

    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "quotePostId",
        schemaIndex = 9,
    )
    val quote_post_id: kotlin.String? = quote_post_id

    @field:WireField(
        tag = 12,
        adapter = "pellevo.XPost#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val quote: XPost? = quote

    /**
     * Explicit presence for int32 keeps a view count of 0 distinct from an unknown count (null).
     */
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "viewCount",
        schemaIndex = 11,
    )
    val view_count: kotlin.Int? = view_count

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "communityNote",
        schemaIndex = 12,
    )
    val community_note: kotlin.String? = community_note

    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "verifiedType",
        schemaIndex = 13,
    )
    val verified_type: kotlin.String? = verified_type

    /**
     * The nested metrics are handled entirely by XPostPublicMetrics.ADAPTER. Like the other
     * unlabelled fields, null means absent.
     */
    @field:WireField(
        tag = 16,
        adapter = "pellevo.XPostPublicMetrics#ADAPTER",
        jsonName = "publicMetrics",
        schemaIndex = 14,
    )
    val public_metrics: XPostPublicMetrics? = public_metrics

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Every call throws, so changed values must be produced with copy instead of a builder.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two posts whose declared fields all match but whose
     * unrecognized bytes differ are unequal. parent, quote and public_metrics are compared through
     * their own equals, which recurses down a post chain.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is XPost) return false
        if (unknownFields != other.unknownFields) return false
        if (username != other.username) return false
        if (name != other.name) return false
        if (text != other.text) return false
        if (create_time != other.create_time) return false
        if (profile_image_url != other.profile_image_url) return false
        if (post_id != other.post_id) return false
        if (citation_id != other.citation_id) return false
        if (parent != other.parent) return false
        if (parent_post_id != other.parent_post_id) return false
        if (quote_post_id != other.quote_post_id) return false
        if (quote != other.quote) return false
        if (view_count != other.view_count) return false
        if (community_note != other.community_note) return false
        if (verified_type != other.verified_type) return false
        if (public_metrics != other.public_metrics) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed. If the computed hash
        // happens to be 0, it is recomputed on every call rather than served from the cache.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step folds in one field as result * 37 + fieldHash, and Int overflow wraps
        // silently. For example, if unknownFields hashes to 0, username to 5 and name to 2, the
        // result is 5 after this line and 5 * 37 + 2 = 187 after the next.
        result = result * 37 + username.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + text.hashCode()
        // A null field contributes 0, so null and a value whose hash is 0 collide in the hash,
        // though equals still separates them.
        result = result * 37 + (create_time?.hashCode() ?: 0)
        result = result * 37 + profile_image_url.hashCode()
        result = result * 37 + post_id.hashCode()
        result = result * 37 + citation_id.hashCode()
        result = result * 37 + (parent?.hashCode() ?: 0)
        result = result * 37 + (parent_post_id?.hashCode() ?: 0)
        result = result * 37 + (quote_post_id?.hashCode() ?: 0)
        result = result * 37 + (quote?.hashCode() ?: 0)
        result = result * 37 + (view_count?.hashCode() ?: 0)
        result = result * 37 + (community_note?.hashCode() ?: 0)
        result = result * 37 + (verified_type?.hashCode() ?: 0)
        result = result * 37 + (public_metrics?.hashCode() ?: 0)
        // The hash is stored so the early return above serves later calls. Nested posts are cached
        // the same way inside their own instances.
        super.hashCode = result
        return result
    }

    /**
     * String values pass through sanitize before printing. The OMIT_IDENTITY strings always
     * appear, even when empty, while nullable fields appear only when set. Nested posts print
     * recursively, so a long parent or quote chain yields a long string, and unknownFields is
     * never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """username=${sanitize(username)}"""
        result += """name=${sanitize(name)}"""
        result += """text=${sanitize(text)}"""
        if (create_time != null) {
            result += """create_time=$create_time"""
        }
        result += """profile_image_url=${sanitize(profile_image_url)}"""
        result += """post_id=${sanitize(post_id)}"""
        result += """citation_id=${sanitize(citation_id)}"""
        if (parent != null) {
            result += """parent=$parent"""
        }
        if (parent_post_id != null) {
            result += """parent_post_id=${sanitize(parent_post_id)}"""
        }
        if (quote_post_id != null) {
            result += """quote_post_id=${sanitize(quote_post_id)}"""
        }
        if (quote != null) {
            result += """quote=$quote"""
        }
        if (view_count != null) {
            result += """view_count=$view_count"""
        }
        if (community_note != null) {
            result += """community_note=${sanitize(community_note)}"""
        }
        if (verified_type != null) {
            result += """verified_type=${sanitize(verified_type)}"""
        }
        if (public_metrics != null) {
            result += """public_metrics=$public_metrics"""
        }
        return result.joinToString(prefix = "XPost{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, and that includes unknownFields, so a copy
     * still carries the unrecognized bytes unless the caller, as redact does, replaces them.
     */
    fun copy(
        username: kotlin.String = this.username,
        name: kotlin.String = this.name,
        text: kotlin.String = this.text,
        create_time: java.time.Instant? = this.create_time,
        profile_image_url: kotlin.String = this.profile_image_url,
        post_id: kotlin.String = this.post_id,
        citation_id: kotlin.String = this.citation_id,
        parent: XPost? = this.parent,
        parent_post_id: kotlin.String? = this.parent_post_id,
        quote_post_id: kotlin.String? = this.quote_post_id,
        quote: XPost? = this.quote,
        view_count: kotlin.Int? = this.view_count,
        community_note: kotlin.String? = this.community_note,
        verified_type: kotlin.String? = this.verified_type,
        public_metrics: XPostPublicMetrics? = this.public_metrics,
        unknownFields: okio.ByteString = this.unknownFields,
    ): XPost = XPost(username, name, text, create_time, profile_image_url, post_id, citation_id,
        parent, parent_post_id, quote_post_id, quote, view_count, community_note, verified_type,
        public_metrics, unknownFields)

    companion object {
        // The message base class can be serialized with Java serialization, and this pins the
        // stream version for this class.
        private const val serialVersionUID: kotlin.Long = 0L

        // @JvmField exposes the adapter as a static field to Java. The field annotations above
        // reach it through the "pellevo.XPost#ADAPTER" string. The arguments set length-delimited
        // encoding, the type URL used when packing into Any, proto3 rules and the source file
        // name.
        @JvmField
        val ADAPTER: ProtoAdapter<XPost> = object : ProtoAdapter<XPost>(
            FieldEncoding.LENGTH_DELIMITED, 
            XPost::class, 
            "type.googleapis.com/pellevo.XPost", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // The size starts with the raw length of unknownFields and adds key, length prefix and
            // payload for each field written. For example, username "ab" adds 4 bytes: key (1 <<
            // 3) | 2 = 10 fits in one byte, the length 2 takes one byte, and the text takes two.
            override fun encodedSize(value: XPost): kotlin.Int {
                var size = value.unknownFields.size
                if (value.username != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.username)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
                        value.create_time)
                if (value.profile_image_url != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(5, value.profile_image_url)
                if (value.post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                        value.post_id)
                if (value.citation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                        value.citation_id)
                // The nested size comes from a recursive encodedSize on the parent. A parent whose
                // own encoding is 20 bytes adds 1 key byte, 1 length byte and 20 bytes, 22 in
                // total.
                if (value.parent != null) size += ADAPTER.encodedSizeWithTag(9, value.parent)
                // These calls have no guard because Wire counts 0 for a null value. An empty
                // string still costs 2 bytes here (key plus zero length), since these fields track
                // presence.
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.parent_post_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.quote_post_id)
                if (value.quote != null) size += ADAPTER.encodedSizeWithTag(12, value.quote)
                size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.view_count)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.community_note)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.verified_type)
                size += XPostPublicMetrics.ADAPTER.encodedSizeWithTag(16, value.public_metrics)
                return size
            }

            // Fields are written in ascending tag order, each with the same condition used in
            // encodedSize, and the preserved unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: XPost) {
                if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.username)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
                        value.create_time)
                if (value.profile_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.profile_image_url)
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.post_id)
                if (value.citation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.citation_id)
                if (value.parent != null) ADAPTER.encodeWithTag(writer, 9, value.parent)
                // A null value writes nothing through Wire's tag-writing call, while "" is written
                // as an empty field. This is why the explicit-presence fields need no guard.
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.parent_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.quote_post_id)
                if (value.quote != null) ADAPTER.encodeWithTag(writer, 12, value.quote)
                ProtoAdapter.INT32.encodeWithTag(writer, 13, value.view_count)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.community_note)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.verified_type)
                XPostPublicMetrics.ADAPTER.encodeWithTag(writer, 16, value.public_metrics)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in exact reverse
            // of the forward encode, producing the same bytes: ascending tags, then unknownFields.
            // Any change to one encode method must be mirrored in the other.
            override fun encode(writer: ReverseProtoWriter, value: XPost) {
                writer.writeBytes(value.unknownFields)
                XPostPublicMetrics.ADAPTER.encodeWithTag(writer, 16, value.public_metrics)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.verified_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.community_note)
                ProtoAdapter.INT32.encodeWithTag(writer, 13, value.view_count)
                if (value.quote != null) ADAPTER.encodeWithTag(writer, 12, value.quote)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.quote_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.parent_post_id)
                if (value.parent != null) ADAPTER.encodeWithTag(writer, 9, value.parent)
                if (value.citation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.citation_id)
                if (value.post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.post_id)
                if (value.profile_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.profile_image_url)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4,
                        value.create_time)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.username != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.username)
            }

            // The locals start at the same defaults the constructor uses, so absent tags yield ""
            // or null. forEachTag visits each field in wire order, and a repeated tag simply
            // overwrites the earlier value, so the last occurrence wins. Every other tag,
            // including 7, goes through readUnknownField, and forEachTag returns those bytes as
            // the ByteString stored in the result.
            override fun decode(reader: ProtoReader): XPost {
                var username: kotlin.String = ""
                var name: kotlin.String = ""
                var text: kotlin.String = ""
                var create_time: java.time.Instant? = null
                var profile_image_url: kotlin.String = ""
                var post_id: kotlin.String = ""
                var citation_id: kotlin.String = ""
                var parent: XPost? = null
                var parent_post_id: kotlin.String? = null
                var quote_post_id: kotlin.String? = null
                var quote: XPost? = null
                var view_count: kotlin.Int? = null
                var community_note: kotlin.String? = null
                var verified_type: kotlin.String? = null
                var public_metrics: XPostPublicMetrics? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> username = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> text = ProtoAdapter.STRING.decode(reader)
                        4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        5 -> profile_image_url = ProtoAdapter.STRING.decode(reader)
                        6 -> post_id = ProtoAdapter.STRING.decode(reader)
                        8 -> citation_id = ProtoAdapter.STRING.decode(reader)
                        // Decoding recurses here, and again at tag 12, so a deeply nested parent
                        // or quote chain costs one nested call per level.
                        9 -> parent = ADAPTER.decode(reader)
                        10 -> parent_post_id = ProtoAdapter.STRING.decode(reader)
                        11 -> quote_post_id = ProtoAdapter.STRING.decode(reader)
                        12 -> quote = ADAPTER.decode(reader)
                        13 -> view_count = ProtoAdapter.INT32.decode(reader)
                        14 -> community_note = ProtoAdapter.STRING.decode(reader)
                        15 -> verified_type = ProtoAdapter.STRING.decode(reader)
                        16 -> public_metrics = XPostPublicMetrics.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return XPost(
                    username = username,
                    name = name,
                    text = text,
                    create_time = create_time,
                    profile_image_url = profile_image_url,
                    post_id = post_id,
                    citation_id = citation_id,
                    parent = parent,
                    parent_post_id = parent_post_id,
                    quote_post_id = quote_post_id,
                    quote = quote,
                    view_count = view_count,
                    community_note = community_note,
                    verified_type = verified_type,
                    public_metrics = public_metrics,
                    unknownFields = unknownFields
                )
            }

            // The timestamp and each nested message are passed to their adapters' redact, which
            // recurses through parent and quote chains, and unknownFields is cleared. The string
            // and number fields are copied unchanged because none of them is marked for redaction
            // in this message.
            override fun redact(value: XPost): XPost = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                parent = value.parent?.let(ADAPTER::redact),
                quote = value.quote?.let(ADAPTER::redact),
                public_metrics = value.public_metrics?.let(XPostPublicMetrics.ADAPTER::redact),
                unknownFields = okio.ByteString.EMPTY
            )
        }
    }
}
