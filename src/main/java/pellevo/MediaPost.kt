/*
 * Defines MediaPost, an immutable proto3 message for a media post, and the ProtoAdapter that
 * converts it to and from protobuf bytes with the Wire runtime. A post can hold another post in
 * original_post and a list of posts in child_posts, so one value can be a tree of posts that every
 * method walks recursively. The adapter's encodedSize, its two encode paths and decode must agree
 * on which tags exist and when a field is left out, because Wire sizes a message before writing
 * it. Fields with unrecognized tags, and enum numbers with no matching constant, are kept as raw
 * unknownFields bytes so that they are written back out on re-encoding.
 */
package pellevo

import okio.ByteString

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
import com.squareup.wire.internal.sanitize

import java.time.Instant

/**
 * Fields marked OMIT_IDENTITY (id, user_id, create_time, prompt, media_type, media_url) are
 * non-null with a default and are left off the wire while they hold that default. The remaining
 * single-value fields are nullable, and the two lists default to empty. In each annotation, tag is
 * the protobuf field number and schemaIndex is that number minus one. unknownFields is passed up
 * to Message, and equals, hashCode, encoding and redact all read it from there.
 */
public class MediaPost(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val id: String = "",
    user_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createTime",
        schemaIndex = 2,
    )
    public val create_time: Instant? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val prompt: String = "",
    @field:WireField(
        tag = 5,
        adapter = "pellevo.MediaPostType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mediaType",
        schemaIndex = 4,
    )
    public val media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mediaUrl",
        schemaIndex = 5,
    )
    public val media_url: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "mimeType",
        schemaIndex = 6,
    )
    public val mime_type: String? = null,
    original_post_id: String? = null,
    audio_urls: List<String> = emptyList(),
    original_post: MediaPost? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        schemaIndex = 10,
    )
    public val conversation_id: String? = null,
    child_posts: List<MediaPost> = emptyList(),
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "originalPrompt",
        schemaIndex = 12,
    )
    public val original_prompt: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 13,
    )
    public val mode: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "pellevo.UserInteractionStatus#ADAPTER",
        jsonName = "userInteractionStatus",
        schemaIndex = 14,
    )
    public val user_interaction_status: UserInteractionStatus? = null,
    @field:WireField(
        tag = 16,
        adapter = "pellevo.Resolution#ADAPTER",
        schemaIndex = 15,
    )
    public val resolution: Resolution? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "modelName",
        schemaIndex = 16,
    )
    public val model_name: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 17,
    )
    public val title: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "hdMediaUrl",
        schemaIndex = 18,
    )
    public val hd_media_url: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thumbnailImageUrl",
        schemaIndex = 19,
    )
    public val thumbnail_image_url: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "pellevo.OriginalRefType#ADAPTER",
        jsonName = "originalRefType",
        schemaIndex = 20,
    )
    public val original_ref_type: OriginalRefType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MediaPost, Nothing>(ADAPTER, unknownFields) {
    // This property and the four that follow are declared in the class body and assigned from the
    // constructor parameters, so their annotations live here and not on the parameter list. They
    // sit in tag order among the constructor properties for every purpose: equals, hashCode,
    // toString, copy and the adapter.
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        jsonName = "userId",
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val user_id: String = user_id

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7,
        jsonName = "originalPostId",
    )
    public val original_post_id: String? = original_post_id

    // audio_urls is a repeated field. Each string in the list is one occurrence of tag 9 on the
    // wire.
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8,
        jsonName = "audioUrls",
        label = WireField.Label.REPEATED,
    )
    // The constructor argument is stored only after passing through immutableCopyOf, which is
    // given the field name.
    public val audio_urls: List<String> = immutableCopyOf("audio_urls", audio_urls)

    @field:WireField(
        tag = 10,
        adapter = "pellevo.MediaPost#ADAPTER",
        schemaIndex = 9,
        jsonName = "originalPost",
    )
    // original_post nests a whole MediaPost, so it is sized, encoded, decoded, compared and
    // redacted by calling the same ADAPTER or method on the nested post.
    public val original_post: MediaPost? = original_post

    @field:WireField(
        tag = 12,
        adapter = "pellevo.MediaPost#ADAPTER",
        schemaIndex = 11,
        jsonName = "childPosts",
        label = WireField.Label.REPEATED,
    )
    // Each element of child_posts is a full MediaPost encoded under tag 12. The list goes through
    // immutableCopyOf just as audio_urls does.
    public val child_posts: List<MediaPost> = immutableCopyOf("child_posts", child_posts)

    // The class declares Nothing as its builder type, so there is no builder. Any call to
    // newBuilder throws AssertionError, and Kotlin callers cannot see it. To get a changed value,
    // use copy.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to the current value, so only the named arguments change. The result
    // is built through the primary constructor, so lists passed here go through the same
    // immutableCopyOf step.
    public fun copy(
        id: String = this.id,
        user_id: String = this.user_id,
        create_time: Instant? = this.create_time,
        prompt: String = this.prompt,
        media_type: MediaPostType = this.media_type,
        media_url: String = this.media_url,
        mime_type: String? = this.mime_type,
        original_post_id: String? = this.original_post_id,
        audio_urls: List<String> = this.audio_urls,
        original_post: MediaPost? = this.original_post,
        conversation_id: String? = this.conversation_id,
        child_posts: List<MediaPost> = this.child_posts,
        original_prompt: String? = this.original_prompt,
        mode: String? = this.mode,
        user_interaction_status: UserInteractionStatus? = this.user_interaction_status,
        resolution: Resolution? = this.resolution,
        model_name: String? = this.model_name,
        title: String? = this.title,
        hd_media_url: String? = this.hd_media_url,
        thumbnail_image_url: String? = this.thumbnail_image_url,
        original_ref_type: OriginalRefType? = this.original_ref_type,
        unknownFields: ByteString = this.unknownFields,
    ): MediaPost = MediaPost(id, user_id, create_time, prompt, media_type, media_url, mime_type,
            original_post_id, audio_urls, original_post, conversation_id, child_posts,
            original_prompt, mode, user_interaction_status, resolution, model_name, title,
            hd_media_url, thumbnail_image_url, original_ref_type, unknownFields)

    // Two posts are equal only if their unknownFields bytes match and every field matches. Nested
    // posts and lists are compared through their own equals, so whole trees are compared.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaPost) return false
        // Unknown bytes are compared first. Two posts that differ only in fields this class does
        // not recognize are therefore still unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (user_id != other.user_id) return false
        if (create_time != other.create_time) return false
        if (prompt != other.prompt) return false
        if (media_type != other.media_type) return false
        if (media_url != other.media_url) return false
        if (mime_type != other.mime_type) return false
        if (original_post_id != other.original_post_id) return false
        if (audio_urls != other.audio_urls) return false
        if (original_post != other.original_post) return false
        if (conversation_id != other.conversation_id) return false
        if (child_posts != other.child_posts) return false
        if (original_prompt != other.original_prompt) return false
        if (mode != other.mode) return false
        if (user_interaction_status != other.user_interaction_status) return false
        if (resolution != other.resolution) return false
        if (model_name != other.model_name) return false
        if (title != other.title) return false
        if (hd_media_url != other.hd_media_url) return false
        if (thumbnail_image_url != other.thumbnail_image_url) return false
        if (original_ref_type != other.original_ref_type) return false
        return true
    }

    // The hash folds unknownFields and then every field in tag order with a multiplier of 37,
    // letting Int overflow wrap. For example, if the unknownFields hash were 0 and id hashed to 5,
    // the result would be 0*37+5 = 5 after id, and 5*37 + user_id's hash = 185 + that hash after
    // user_id.
    public override fun hashCode(): Int {
        // super.hashCode is a cache shared with Message. Zero means not yet computed, so a post
        // whose real hash is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + user_id.hashCode()
            // A null nullable field takes Kotlin's Any?.hashCode(), which gives 0, so a null field
            // adds nothing beyond the multiply.
            result = result * 37 + create_time.hashCode()
            result = result * 37 + prompt.hashCode()
            result = result * 37 + media_type.hashCode()
            result = result * 37 + media_url.hashCode()
            result = result * 37 + mime_type.hashCode()
            result = result * 37 + original_post_id.hashCode()
            result = result * 37 + audio_urls.hashCode()
            result = result * 37 + original_post.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + child_posts.hashCode()
            result = result * 37 + original_prompt.hashCode()
            result = result * 37 + mode.hashCode()
            result = result * 37 + user_interaction_status.hashCode()
            result = result * 37 + resolution.hashCode()
            result = result * 37 + model_name.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + hd_media_url.hashCode()
            result = result * 37 + thumbnail_image_url.hashCode()
            result = result * 37 + original_ref_type.hashCode()
            // Storing the result in the cache is only sound because every field is a val, so the
            // hash cannot change after construction.
            super.hashCode = result
        }
        return result
    }

    // Fields marked OMIT_IDENTITY always print, even at their default. Nullable fields print only
    // when they are non-null, and lists only when they are non-empty. String values go through
    // sanitize, while Instant, enums and nested messages print through their own toString.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """user_id=${sanitize(user_id)}"""
        if (create_time != null) result += """create_time=$create_time"""
        result += """prompt=${sanitize(prompt)}"""
        result += """media_type=$media_type"""
        result += """media_url=${sanitize(media_url)}"""
        if (mime_type != null) result += """mime_type=${sanitize(mime_type)}"""
        if (original_post_id != null) result += """original_post_id=${sanitize(original_post_id)}"""
        if (audio_urls.isNotEmpty()) result += """audio_urls=${sanitize(audio_urls)}"""
        // Nested posts print by calling MediaPost.toString again, so a deep tree gives a long,
        // nested string.
        if (original_post != null) result += """original_post=$original_post"""
        if (conversation_id != null) result += """conversation_id=${sanitize(conversation_id)}"""
        if (child_posts.isNotEmpty()) result += """child_posts=$child_posts"""
        if (original_prompt != null) result += """original_prompt=${sanitize(original_prompt)}"""
        if (mode != null) result += """mode=${sanitize(mode)}"""
        if (user_interaction_status != null) result += """user_interaction_status=$user_interaction_status"""
        if (resolution != null) result += """resolution=$resolution"""
        if (model_name != null) result += """model_name=${sanitize(model_name)}"""
        if (title != null) result += """title=${sanitize(title)}"""
        if (hd_media_url != null) result += """hd_media_url=${sanitize(hd_media_url)}"""
        if (thumbnail_image_url != null) result += """thumbnail_image_url=${sanitize(thumbnail_image_url)}"""
        if (original_ref_type != null) result += """original_ref_type=$original_ref_type"""
        // The parts are joined with commas, for example MediaPost{id=…, user_id=…, prompt=…,
        // media_type=…, media_url=…}.
        return result.joinToString(prefix = "MediaPost{", separator = ", ", postfix = "}")
    }

    public companion object {
        /**
         * This is the single adapter for this message. It is declared length-delimited and proto3,
         * with its type URL and the source file name. The nested calls in the encoding and
         * decoding methods also use it.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<MediaPost> = object : ProtoAdapter<MediaPost>(
            FieldEncoding.LENGTH_DELIMITED, 
            MediaPost::class, 
            "type.googleapis.com/pellevo.MediaPost", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            // The size must equal exactly the number of bytes that either encode writes. Any
            // condition added to or dropped from one method must be mirrored in the other two.
            public override fun encodedSize(`value`: MediaPost): Int {
                var size = value.unknownFields.size
                // Proto3 leaves out default values. For example, id = "a" adds 3 bytes: one key
                // byte for tag 1 as length-delimited, one length byte and one content byte. An
                // empty id adds 0.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.create_time)
                if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) size += MediaPostType.ADAPTER.encodedSizeWithTag(5, value.media_type)
                if (value.media_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.media_url)
                // From tag 7 on, the nullable fields and lists are passed to the adapter with no
                // check here. Whether a null or empty value takes space is left to
                // encodedSizeWithTag.
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.mime_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.original_post_id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.audio_urls)
                size += MediaPost.ADAPTER.encodedSizeWithTag(10, value.original_post)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.conversation_id)
                size += MediaPost.ADAPTER.asRepeated().encodedSizeWithTag(12, value.child_posts)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.original_prompt)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.mode)
                size += UserInteractionStatus.ADAPTER.encodedSizeWithTag(15, value.user_interaction_status)
                size += Resolution.ADAPTER.encodedSizeWithTag(16, value.resolution)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.model_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.title)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.hd_media_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.thumbnail_image_url)
                size += OriginalRefType.ADAPTER.encodedSizeWithTag(21, value.original_ref_type)
                return size
            }

            // The forward writer emits fields in ascending tag order, leaving out the defaults of
            // the OMIT_IDENTITY fields exactly as encodedSize does.
            public override fun encode(writer: ProtoWriter, `value`: MediaPost): Unit {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer, 5, value.media_type)
                if (value.media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.media_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.original_post_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.audio_urls)
                MediaPost.ADAPTER.encodeWithTag(writer, 10, value.original_post)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.conversation_id)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.child_posts)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.original_prompt)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.mode)
                UserInteractionStatus.ADAPTER.encodeWithTag(writer, 15, value.user_interaction_status)
                Resolution.ADAPTER.encodeWithTag(writer, 16, value.resolution)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.hd_media_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.thumbnail_image_url)
                OriginalRefType.ADAPTER.encodeWithTag(writer, 21, value.original_ref_type)
                // Unknown field bytes are written after all known fields, unchanged from how they
                // were read.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. The calls therefore run from
            // unknownFields and tag 21 down to tag 1, which gives the same byte layout as the
            // forward encode. Its skip conditions must match the forward ones.
            public override fun encode(writer: ReverseProtoWriter, `value`: MediaPost): Unit {
                writer.writeBytes(value.unknownFields)
                OriginalRefType.ADAPTER.encodeWithTag(writer, 21, value.original_ref_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.thumbnail_image_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.hd_media_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.title)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.model_name)
                Resolution.ADAPTER.encodeWithTag(writer, 16, value.resolution)
                UserInteractionStatus.ADAPTER.encodeWithTag(writer, 15, value.user_interaction_status)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.mode)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.original_prompt)
                MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.child_posts)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.conversation_id)
                MediaPost.ADAPTER.encodeWithTag(writer, 10, value.original_post)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.audio_urls)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.original_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_type)
                if (value.media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.media_url)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer, 5, value.media_type)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Every local starts at the constructor's default, so a tag missing from the input
            // gives the same value as a default-constructed post.
            public override fun decode(reader: ProtoReader): MediaPost {
                var id: String = ""
                var user_id: String = ""
                var create_time: Instant? = null
                var prompt: String = ""
                var media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID
                var media_url: String = ""
                var mime_type: String? = null
                var original_post_id: String? = null
                // The repeated fields gather into mutable lists. Each occurrence of tag 9 or 12
                // appends one element, in input order.
                val audio_urls = mutableListOf<String>()
                var original_post: MediaPost? = null
                var conversation_id: String? = null
                val child_posts = mutableListOf<MediaPost>()
                var original_prompt: String? = null
                var mode: String? = null
                var user_interaction_status: UserInteractionStatus? = null
                var resolution: Resolution? = null
                var model_name: String? = null
                var title: String? = null
                var hd_media_url: String? = null
                var thumbnail_image_url: String? = null
                var original_ref_type: OriginalRefType? = null
                // forEachTag calls the block once for each field in the input and returns the
                // bytes saved by readUnknownField and addUnknownField as the unknownFields of the
                // new post.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For single-value tags, a later occurrence overwrites an earlier one, so
                        // the last value in the input wins.
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> user_id = ProtoAdapter.STRING.decode(reader)
                        3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        4 -> prompt = ProtoAdapter.STRING.decode(reader)
                        // If the number is not a known MediaPostType constant, the adapter throws.
                        // The raw number is then kept as a varint unknown field under tag 5, and
                        // media_type keeps its previous value, which is INVALID unless an earlier
                        // tag 5 set it.
                        5 -> try {
                            media_type = MediaPostType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> media_url = ProtoAdapter.STRING.decode(reader)
                        7 -> mime_type = ProtoAdapter.STRING.decode(reader)
                        8 -> original_post_id = ProtoAdapter.STRING.decode(reader)
                        9 -> audio_urls += ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 10 replaces the earlier nested post and is not merged
                        // into it.
                        10 -> original_post = MediaPost.ADAPTER.decode(reader)
                        11 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        12 -> child_posts += MediaPost.ADAPTER.decode(reader)
                        13 -> original_prompt = ProtoAdapter.STRING.decode(reader)
                        14 -> mode = ProtoAdapter.STRING.decode(reader)
                        // Unlike tags 5 and 21, the adapters for tags 15 and 16 are called with no
                        // catch for EnumConstantNotFoundException.
                        15 -> user_interaction_status = UserInteractionStatus.ADAPTER.decode(reader)
                        16 -> resolution = Resolution.ADAPTER.decode(reader)
                        17 -> model_name = ProtoAdapter.STRING.decode(reader)
                        18 -> title = ProtoAdapter.STRING.decode(reader)
                        19 -> hd_media_url = ProtoAdapter.STRING.decode(reader)
                        20 -> thumbnail_image_url = ProtoAdapter.STRING.decode(reader)
                        // An unknown OriginalRefType number is handled the same way as tag 5: it
                        // is kept as a varint unknown field, and original_ref_type stays null
                        // unless an earlier tag set it.
                        21 -> try {
                            original_ref_type = OriginalRefType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaPost(
                    id = id,
                    user_id = user_id,
                    create_time = create_time,
                    prompt = prompt,
                    media_type = media_type,
                    media_url = media_url,
                    mime_type = mime_type,
                    original_post_id = original_post_id,
                    audio_urls = audio_urls,
                    original_post = original_post,
                    conversation_id = conversation_id,
                    child_posts = child_posts,
                    original_prompt = original_prompt,
                    mode = mode,
                    user_interaction_status = user_interaction_status,
                    resolution = resolution,
                    model_name = model_name,
                    title = title,
                    hd_media_url = hd_media_url,
                    thumbnail_image_url = thumbnail_image_url,
                    original_ref_type = original_ref_type,
                    unknownFields = unknownFields
                )
            }

            // Builds a copy in which create_time, nested posts, the child list and fields 15 and
            // 16 pass through their adapters' redact, recursing down the post tree. Unknown bytes
            // are emptied, and all string fields and both enums are kept as they are.
            public override fun redact(`value`: MediaPost): MediaPost = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                original_post = value.original_post?.let(MediaPost.ADAPTER::redact),
                child_posts = value.child_posts.redactElements(MediaPost.ADAPTER),
                user_interaction_status = value.user_interaction_status?.let(UserInteractionStatus.ADAPTER::redact),
                resolution = value.resolution?.let(Resolution.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version number of the class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
