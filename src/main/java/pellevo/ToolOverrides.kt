/*
 * Represents one protobuf message made of eight optional per-tool boolean flags plus any wire
 * bytes the schema does not recognize, and converts it to and from the proto3 wire format through
 * the companion ADAPTER. Each flag is a nullable Boolean, so "not sent" stays distinct from false.
 * Decoding fills only the tags it meets and leaves the rest null. Instances are immutable, so
 * changes go through copy. equals, hashCode and toString all work from the same eight flags.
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
import okio.ByteString

class ToolOverrides(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "imageGen",
        schemaIndex = 0,
    )
    val image_gen: Boolean? = null,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "webSearch",
        schemaIndex = 1,
    )
    val web_search: Boolean? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "xSearch",
        schemaIndex = 2,
    )
    val x_search: Boolean? = null,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "xMediaSearch",
        schemaIndex = 3,
    )
    val x_media_search: Boolean? = null,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "trendsSearch",
        schemaIndex = 4,
    )
    val trends_search: Boolean? = null,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "xPostAnalyze",
        schemaIndex = 5,
    )
    val x_post_analyze: Boolean? = null,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "caldaZa",
        schemaIndex = 6,
    )
    val video_gen: Boolean? = null,
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "audioGen",
        schemaIndex = 7,
    )
    val audio_gen: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToolOverrides, Nothing>(ADAPTER, unknownFields) {
    // This always throws instead of returning a builder, so any code that needs a changed instance
    // must call copy.
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every parameter defaults to the current value, so callers name only what changes:
    // copy(web_search = true) keeps the other seven flags and the unknown bytes as they are.
    fun copy(
        image_gen: Boolean? = this.image_gen,
        web_search: Boolean? = this.web_search,
        x_search: Boolean? = this.x_search,
        x_media_search: Boolean? = this.x_media_search,
        trends_search: Boolean? = this.trends_search,
        x_post_analyze: Boolean? = this.x_post_analyze,
        video_gen: Boolean? = this.video_gen,
        audio_gen: Boolean? = this.audio_gen,
        unknownFields: ByteString = this.unknownFields,
    ): ToolOverrides = ToolOverrides(image_gen, web_search, x_search, x_media_search, trends_search,
            x_post_analyze, video_gen, audio_gen, unknownFields)

    // The unknown bytes take part in equality, so two messages with identical flags but different
    // unrecognized fields are not equal. null and false also differ here.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToolOverrides) return false
        if (unknownFields != other.unknownFields) return false
        if (image_gen != other.image_gen) return false
        if (web_search != other.web_search) return false
        if (x_search != other.x_search) return false
        if (x_media_search != other.x_media_search) return false
        if (trends_search != other.trends_search) return false
        if (x_post_analyze != other.x_post_analyze) return false
        if (video_gen != other.video_gen) return false
        if (audio_gen != other.audio_gen) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means "not yet computed", so a
    // message whose hash really is 0 is recomputed on each call. A null flag contributes 0 and
    // true contributes 1231 (Boolean.hashCode). For example, if the unknown bytes hash to U and
    // only audio_gen is true, the result is U·37⁸ + 1231, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + image_gen.hashCode()
            result = result * 37 + web_search.hashCode()
            result = result * 37 + x_search.hashCode()
            result = result * 37 + x_media_search.hashCode()
            result = result * 37 + trends_search.hashCode()
            result = result * 37 + x_post_analyze.hashCode()
            result = result * 37 + video_gen.hashCode()
            result = result * 37 + audio_gen.hashCode()
            hashCode = result
        }
        return result
    }

    // Only non-null flags are printed, in tag order, and the unknown bytes never are. With
    // web_search=false and audio_gen=true the output is "ToolOverrides{web_search=false,
    // audio_gen=true}". With every flag null it is "ToolOverrides{}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (image_gen != null)
            result += """image_gen=${image_gen}"""
        if (web_search != null)
            result += """web_search=${web_search}"""
        if (x_search != null)
            result += """x_search=${x_search}"""
        if (x_media_search != null)
            result += """x_media_search=${x_media_search}"""
        if (trends_search != null)
            result += """trends_search=${trends_search}"""
        if (x_post_analyze != null)
            result += """x_post_analyze=${x_post_analyze}"""
        if (video_gen != null)
            result += """video_gen=${video_gen}"""
        if (audio_gen != null)
            result += """audio_gen=${audio_gen}"""
        return result.joinToString(prefix = "ToolOverrides{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToolOverrides> = object : ProtoAdapter<ToolOverrides>(
            FieldEncoding.LENGTH_DELIMITED,
            ToolOverrides::class,
            "type.googleapis.com/pellevo.ToolOverrides",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Each set flag costs two bytes, because tags 1–8 fit in a one-byte key and a bool is
            // a one-byte varint. Null flags add nothing. For example, two flags set and no unknown
            // bytes give 4.
            override fun encodedSize(value: ToolOverrides): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.image_gen)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.web_search)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.x_search)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.x_media_search)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.trends_search)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.x_post_analyze)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.video_gen)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.audio_gen)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: ToolOverrides) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.image_gen)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.web_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.x_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.x_media_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.trends_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.x_post_analyze)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.video_gen)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.audio_gen)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end backwards, so these steps run in
            // exactly the opposite order to the forward encode. That yields the same bytes: tags 1
            // to 8, then the unknown bytes. Reordering one method without mirroring the other
            // would make the two outputs differ.
            override fun encode(writer: ReverseProtoWriter, value: ToolOverrides) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.audio_gen)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.video_gen)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.x_post_analyze)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.trends_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.x_media_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.x_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.web_search)
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.image_gen)
            }

            // Every flag starts as null so that absent tags stay absent.
            override fun decode(reader: ProtoReader): ToolOverrides {
                var image_gen: Boolean? = null
                var web_search: Boolean? = null
                var x_search: Boolean? = null
                var x_media_search: Boolean? = null
                var trends_search: Boolean? = null
                var x_post_analyze: Boolean? = null
                var video_gen: Boolean? = null
                var audio_gen: Boolean? = null
                // forEachTag reads fields until the message ends and returns the bytes gathered by
                // readUnknownField. Unrecognized tags are therefore kept and written back out on
                // re-encode. If a tag repeats, the later assignment overwrites the earlier one, so
                // the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> image_gen = ProtoAdapter.BOOL.decode(reader)
                        2 -> web_search = ProtoAdapter.BOOL.decode(reader)
                        3 -> x_search = ProtoAdapter.BOOL.decode(reader)
                        4 -> x_media_search = ProtoAdapter.BOOL.decode(reader)
                        5 -> trends_search = ProtoAdapter.BOOL.decode(reader)
                        6 -> x_post_analyze = ProtoAdapter.BOOL.decode(reader)
                        7 -> video_gen = ProtoAdapter.BOOL.decode(reader)
                        8 -> audio_gen = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ToolOverrides(
                    image_gen = image_gen,
                    web_search = web_search,
                    x_search = x_search,
                    x_media_search = x_media_search,
                    trends_search = trends_search,
                    x_post_analyze = x_post_analyze,
                    video_gen = video_gen,
                    audio_gen = audio_gen,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped, and all eight flags are kept as they are.
            override fun redact(value: ToolOverrides): ToolOverrides = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
