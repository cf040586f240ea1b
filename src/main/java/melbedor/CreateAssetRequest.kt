/*
 * Holds an immutable proto3 request to create an asset, together with the Wire ProtoAdapter that
 * converts it to and from protobuf bytes. Values are built through the constructor or copy. The
 * adapter's encodedSize and its two encode methods write them, and decode rebuilds them tag by
 * tag. Six fields are left out of the output when they hold their default value; the other ten are
 * nullable and are written whenever they are non-null. The size, encode and decode paths must stay
 * in step tag for tag, and unknownFields carries unrecognised tags so they survive a decode and
 * re-encode.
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
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * name, mime_type, content, make_public, file_source and is_model_generated use OMIT_IDENTITY, so
 * a value equal to its default ("", empty bytes, false, SELF_UPLOAD_FILE_SOURCE) cannot be told
 * apart from an absent one. The nullable fields keep presence: should_generate_name = false is
 * still written under tag 16, while is_model_generated = false writes nothing. make_public is
 * marked deprecated but is still encoded, decoded and compared like the others.
 */
public class CreateAssetRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "mimeType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val mime_type: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val content: ByteString = ByteString.EMPTY,
    @Deprecated(message = "make_public is deprecated")
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "makePublic",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val make_public: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "melbedor.UploadedFileSourceType#ADAPTER",
        jsonName = "fileSource",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val file_source: UploadedFileSourceType =
        UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thirdPartyFileId",
        schemaIndex = 5,
    )
    public val third_party_file_id: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thirdPartyFileMimeType",
        schemaIndex = 6,
    )
    public val third_party_file_mime_type: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "assetId",
        schemaIndex = 7,
    )
    public val asset_id: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "rootAssetId",
        schemaIndex = 8,
    )
    public val root_asset_id: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "currentConversationId",
        schemaIndex = 9,
    )
    public val current_conversation_id: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sourceConversationId",
        schemaIndex = 10,
    )
    public val source_conversation_id: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "assetDiff",
        schemaIndex = 11,
    )
    public val asset_diff: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isModelGenerated",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    public val is_model_generated: Boolean = false,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "responseId",
        schemaIndex = 13,
    )
    public val response_id: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "updateTime",
        schemaIndex = 14,
    )
    public val update_time: Instant? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "shouldGenerateName",
        schemaIndex = 15,
    )
    public val should_generate_name: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAssetRequest, Nothing>(ADAPTER, unknownFields) {
    // HIDDEN removes newBuilder from Kotlin callers, so Kotlin code builds new values with the
    // constructor or copy.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws, so no builder object ever exists for this class; any Java-style builder call
    // fails at runtime.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two requests are equal only when every one of the sixteen fields and the retained unknown
    // bytes match. This means a decoded message carrying an unrecognised tag is never equal to an
    // otherwise identical freshly built one.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateAssetRequest) return false
        // Comparing unknownFields first keeps equality consistent with hashCode, which also starts
        // from unknownFields.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (mime_type != other.mime_type) return false
        if (content != other.content) return false
        // make_public is compared like any other field despite its deprecation, so two requests
        // that differ only in this flag are unequal.
        if (make_public != other.make_public) return false
        if (file_source != other.file_source) return false
        if (third_party_file_id != other.third_party_file_id) return false
        if (third_party_file_mime_type != other.third_party_file_mime_type) return false
        if (asset_id != other.asset_id) return false
        if (root_asset_id != other.root_asset_id) return false
        if (current_conversation_id != other.current_conversation_id) return false
        if (source_conversation_id != other.source_conversation_id) return false
        if (asset_diff != other.asset_diff) return false
        if (is_model_generated != other.is_model_generated) return false
        if (response_id != other.response_id) return false
        if (update_time != other.update_time) return false
        if (should_generate_name != other.should_generate_name) return false
        return true
    }

    // The result is cached in the inherited hashCode field. This relies on the message being
    // immutable, so a value computed once stays valid.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero doubles as "not yet computed", so a message whose hash really works out to 0 is
        // recomputed on every call, with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running result by 37 and adds the next field's hash,
            // following the same field order as equals. Changing the order changes every hash
            // value but not correctness.
            result = result * 37 + name.hashCode()
            result = result * 37 + mime_type.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + make_public.hashCode()
            result = result * 37 + file_source.hashCode()
            // A null optional field contributes 0. So an unset third_party_file_id and one whose
            // string happens to hash to 0 give the same contribution, and equals separates them.
            result = result * 37 + (third_party_file_id?.hashCode() ?: 0)
            result = result * 37 + (third_party_file_mime_type?.hashCode() ?: 0)
            result = result * 37 + (asset_id?.hashCode() ?: 0)
            result = result * 37 + (root_asset_id?.hashCode() ?: 0)
            result = result * 37 + (current_conversation_id?.hashCode() ?: 0)
            result = result * 37 + (source_conversation_id?.hashCode() ?: 0)
            result = result * 37 + (asset_diff?.hashCode() ?: 0)
            result = result * 37 + is_model_generated.hashCode()
            result = result * 37 + (response_id?.hashCode() ?: 0)
            result = result * 37 + (update_time?.hashCode() ?: 0)
            result = result * 37 + (should_generate_name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builds a readable form for logging. Strings pass through sanitize, and the nullable fields
    // appear only when set.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // The six default-omitting fields are always printed, even when empty or false, because
        // the object cannot tell whether they were ever set.
        result += """name=${sanitize(name)}"""
        result += """mime_type=${sanitize(mime_type)}"""
        // content prints through ByteString's own toString rather than as text, so raw bytes are
        // not written into the string as characters.
        result += """content=$content"""
        result += """make_public=$make_public"""
        result += """file_source=$file_source"""
        if (third_party_file_id != null) {
            result += """third_party_file_id=${sanitize(third_party_file_id)}"""
        }
        if (third_party_file_mime_type != null) {
            result +=
                """third_party_file_mime_type=${sanitize(third_party_file_mime_type)}"""
        }
        // asset_id and the other nullable strings are skipped entirely when null, so "asset_id="
        // never appears with an empty value unless the field holds "".
        if (asset_id != null) result += """asset_id=${sanitize(asset_id)}"""
        if (root_asset_id != null) result += """root_asset_id=${sanitize(root_asset_id)}"""
        if (current_conversation_id != null) {
            result += """current_conversation_id=${sanitize(current_conversation_id)}"""
        }
        if (source_conversation_id != null) {
            result += """source_conversation_id=${sanitize(source_conversation_id)}"""
        }
        if (asset_diff != null) result += """asset_diff=${sanitize(asset_diff)}"""
        result += """is_model_generated=$is_model_generated"""
        if (response_id != null) result += """response_id=${sanitize(response_id)}"""
        // update_time prints with Instant's own format and is not sanitized, since it cannot
        // contain separator characters.
        if (update_time != null) result += """update_time=$update_time"""
        if (should_generate_name != null) result += """should_generate_name=$should_generate_name"""
        // The parts are joined with ", " inside "CreateAssetRequest{...}". For example, a default
        // request prints name=, mime_type=, content, make_public=false, file_source and
        // is_model_generated=false.
        return result.joinToString(prefix = "CreateAssetRequest{", separator = ", ", postfix = "}")
    }

    // Returns a new request with any named fields replaced. Unnamed fields, including
    // unknownFields, are carried over from this one, so a copy keeps unrecognised tags unless
    // unknownFields is passed explicitly.
    public fun copy(
        name: String = this.name,
        mime_type: String = this.mime_type,
        content: ByteString = this.content,
        make_public: Boolean = this.make_public,
        file_source: UploadedFileSourceType = this.file_source,
        third_party_file_id: String? = this.third_party_file_id,
        third_party_file_mime_type: String? = this.third_party_file_mime_type,
        asset_id: String? = this.asset_id,
        root_asset_id: String? = this.root_asset_id,
        current_conversation_id: String? = this.current_conversation_id,
        source_conversation_id: String? = this.source_conversation_id,
        asset_diff: String? = this.asset_diff,
        is_model_generated: Boolean = this.is_model_generated,
        response_id: String? = this.response_id,
        update_time: Instant? = this.update_time,
        should_generate_name: Boolean? = this.should_generate_name,
        unknownFields: ByteString = this.unknownFields,
    ): CreateAssetRequest = CreateAssetRequest(name, mime_type, content, make_public, file_source,
            third_party_file_id, third_party_file_mime_type, asset_id, root_asset_id,
            current_conversation_id, source_conversation_id, asset_diff, is_model_generated,
            response_id, update_time, should_generate_name, unknownFields)

    // The adapter is the single codec for this type, and the superclass constructor receives it as
    // the message's adapter.
    public companion object {
        // JvmField exposes ADAPTER as a static field to Java callers and to annotation adapter
        // strings of the form Type#ADAPTER.
        @JvmField
        public val ADAPTER: ProtoAdapter<CreateAssetRequest> = object : ProtoAdapter<CreateAssetRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateAssetRequest::class, 
            "type.googleapis.com/melbedor.CreateAssetRequest", 
            Syntax.PROTO_3, 
            null, 
            "asset.proto"
        ) {
            // Computes the exact byte length encode will produce; a parent message uses this as
            // the length prefix. Each default check here must match the one in both encode
            // methods. For example, name = "ab" costs 4 bytes: one key byte, one length byte and
            // two characters. should_generate_name = false costs 3 bytes, because tag 16's key
            // needs a two-byte varint.
            override fun encodedSize(value: CreateAssetRequest): Int {
                // The retained unknown bytes are counted as-is, because both encoders copy them
                // verbatim.
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.mime_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.mime_type)
                if (value.content != ByteString.EMPTY) size +=
                        ProtoAdapter.BYTES.encodedSizeWithTag(3, value.content)
                if (value.make_public) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                        value.make_public)
                // file_source is measured only when it differs from SELF_UPLOAD_FILE_SOURCE, so
                // the default enum value adds 0 bytes.
                if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE) size +=
                        UploadedFileSourceType.ADAPTER.encodedSizeWithTag(5, value.file_source)
                // The nullable fields have no default check. Wire's encodedSizeWithTag counts 0
                // for a null value and the full size for any non-null one, including "".
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.third_party_file_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                        value.third_party_file_mime_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.asset_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.root_asset_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.current_conversation_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.source_conversation_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.asset_diff)
                if (value.is_model_generated) size += ProtoAdapter.BOOL.encodedSizeWithTag(13,
                        value.is_model_generated)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.response_id)
                // update_time is sized through ProtoAdapter.INSTANT, which handles the conversion
                // between Instant and its wire form.
                size += ProtoAdapter.INSTANT.encodedSizeWithTag(15, value.update_time)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.should_generate_name)
                return size
            }

            // Writes fields in ascending tag order, then appends unknownFields, so re-encoding a
            // decoded message places unrecognised tags after all known ones.
            override fun encode(writer: ProtoWriter, value: CreateAssetRequest) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.mime_type)
                if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
                        value.content)
                if (value.make_public) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.make_public)
                // The enum is written only when it is not the default value, which matches the
                // size computation above.
                if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE)
                        UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 5, value.file_source)
                // Non-null optional strings are always written, even when empty; null ones produce
                // no bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.third_party_file_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.third_party_file_mime_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.asset_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.root_asset_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.current_conversation_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.source_conversation_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.asset_diff)
                if (value.is_model_generated) ProtoAdapter.BOOL.encodeWithTag(writer, 13,
                        value.is_model_generated)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.response_id)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 15, value.update_time)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.should_generate_name)
                // The unknown bytes are copied verbatim, with no re-parsing.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order: unknownFields first, then tag 16 down to tag 1. The bytes come out identical
            // to the forward encoder. Adding a field means inserting it at mirrored positions in
            // both encode methods.
            override fun encode(writer: ReverseProtoWriter, value: CreateAssetRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.should_generate_name)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 15, value.update_time)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.response_id)
                if (value.is_model_generated) ProtoAdapter.BOOL.encodeWithTag(writer, 13,
                        value.is_model_generated)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.asset_diff)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.source_conversation_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.current_conversation_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.root_asset_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.asset_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.third_party_file_mime_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.third_party_file_id)
                // The omit-when-default checks must be the same as in the forward encoder, or the
                // two writers would produce different bytes for the same message.
                if (value.file_source != UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE)
                        UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 5, value.file_source)
                if (value.make_public) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.make_public)
                if (value.content != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3,
                        value.content)
                if (value.mime_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.mime_type)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // Starts every field at its proto3 default or null, then overwrites it as tags arrive.
            // A field missing from the input therefore keeps its default, and a repeated tag keeps
            // the last value read.
            override fun decode(reader: ProtoReader): CreateAssetRequest {
                var name: String = ""
                var mime_type: String = ""
                var content: ByteString = ByteString.EMPTY
                var make_public: Boolean = false
                var file_source: UploadedFileSourceType = UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE
                var third_party_file_id: String? = null
                var third_party_file_mime_type: String? = null
                var asset_id: String? = null
                var root_asset_id: String? = null
                var current_conversation_id: String? = null
                var source_conversation_id: String? = null
                var asset_diff: String? = null
                var is_model_generated: Boolean = false
                var response_id: String? = null
                var update_time: Instant? = null
                var should_generate_name: Boolean? = null
                // forEachTag loops until the message ends and returns the bytes of every tag
                // passed to readUnknownField or addUnknownField; these become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> mime_type = ProtoAdapter.STRING.decode(reader)
                        3 -> content = ProtoAdapter.BYTES.decode(reader)
                        4 -> make_public = ProtoAdapter.BOOL.decode(reader)
                        // An enum number with no matching constant does not fail the decode.
                        // file_source stays at its prior value and the raw number is saved as a
                        // varint unknown field, so it is written back out on re-encode.
                        5 -> try {
                            file_source = UploadedFileSourceType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> third_party_file_id = ProtoAdapter.STRING.decode(reader)
                        7 -> third_party_file_mime_type = ProtoAdapter.STRING.decode(reader)
                        8 -> asset_id = ProtoAdapter.STRING.decode(reader)
                        9 -> root_asset_id = ProtoAdapter.STRING.decode(reader)
                        10 -> current_conversation_id = ProtoAdapter.STRING.decode(reader)
                        11 -> source_conversation_id = ProtoAdapter.STRING.decode(reader)
                        12 -> asset_diff = ProtoAdapter.STRING.decode(reader)
                        13 -> is_model_generated = ProtoAdapter.BOOL.decode(reader)
                        14 -> response_id = ProtoAdapter.STRING.decode(reader)
                        15 -> update_time = ProtoAdapter.INSTANT.decode(reader)
                        // The last known tag is 16; any tag outside 1 to 16 falls through to the
                        // else branch and is retained unchanged.
                        16 -> should_generate_name = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each local to its parameter, so the argument order here
                // does not depend on the constructor's parameter order.
                return CreateAssetRequest(
                    name = name,
                    mime_type = mime_type,
                    content = content,
                    make_public = make_public,
                    file_source = file_source,
                    third_party_file_id = third_party_file_id,
                    third_party_file_mime_type = third_party_file_mime_type,
                    asset_id = asset_id,
                    root_asset_id = root_asset_id,
                    current_conversation_id = current_conversation_id,
                    source_conversation_id = source_conversation_id,
                    asset_diff = asset_diff,
                    is_model_generated = is_model_generated,
                    response_id = response_id,
                    update_time = update_time,
                    should_generate_name = should_generate_name,
                    unknownFields = unknownFields,
                )
            }

            // Produces a copy in which only update_time passes through INSTANT's redact, and all
            // unknown fields are dropped. Every other field, including content and the id strings,
            // is carried over unchanged, and a null update_time stays null.
            override fun redact(value: CreateAssetRequest): CreateAssetRequest = value.copy(
                update_time = value.update_time?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version of the message class at 0, so serialized forms are
        // not tied to a version computed from the class's shape.
        private const val serialVersionUID: Long = 0L
    }
}
