/*
 * Carries one search hit as an immutable proto3 Wire message: an optional nested AssetMetadata
 * plus two strings, highlight and name_highlight. ADAPTER sizes, writes, reads and redacts it,
 * delegating the nested field to AssetMetadata.ADAPTER. A null metadata and empty strings are left
 * out of the encoded bytes, so they read back as null and "". Tags the message does not know are
 * kept in unknownFields and written back after the known fields.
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
import okio.ByteString

class SearchAssetMetadataMatch(
    @field:WireField(
        tag = 1,
        adapter = "melbedor.AssetMetadata#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "assetMetadata",
        schemaIndex = 0,
    )
    val asset_metadata: AssetMetadata? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val highlight: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nameHighlight",
        schemaIndex = 2,
    )
    val name_highlight: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchAssetMetadataMatch, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError and is hidden from Kotlin; use copy to derive changed values.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The first parameter is named metadata, not asset_metadata, so named-argument calls must use
     * metadata = to replace the nested value.
     */
    fun copy(
        metadata: AssetMetadata? = this.asset_metadata,
        highlight: String = this.highlight,
        name_highlight: String = this.name_highlight,
        unknownFields: ByteString = this.unknownFields,
    ): SearchAssetMetadataMatch =
        SearchAssetMetadataMatch(metadata, highlight, name_highlight, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchAssetMetadataMatch) return false
        // Unknown bytes are compared first and take part in equality along with all three fields.
        if (unknownFields != other.unknownFields) return false
        if (asset_metadata != other.asset_metadata) return false
        if (highlight != other.highlight) return false
        if (name_highlight != other.name_highlight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached 0 counts as not yet computed. A null asset_metadata hashes as 0 through
        // Kotlin's nullable hashCode, and each step multiplies the running value by 37 before
        // adding the next field.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + asset_metadata.hashCode()
            result = result * 37 + highlight.hashCode()
            result = result * 37 + name_highlight.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null metadata is left out of the text entirely, while the two strings are always
        // listed even when empty.
        if (asset_metadata != null) result += """asset_metadata=$asset_metadata"""
        result += """highlight=${sanitize(highlight)}"""
        result += """name_highlight=${sanitize(name_highlight)}"""
        return result.joinToString(prefix = "SearchAssetMetadataMatch{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SearchAssetMetadataMatch> =
            object : ProtoAdapter<SearchAssetMetadataMatch>(
            FieldEncoding.LENGTH_DELIMITED,
            SearchAssetMetadataMatch::class,
            "type.googleapis.com/melbedor.SearchAssetMetadataMatch",
            Syntax.PROTO_3,
            null,
            "asset.proto",
        ) {
            override fun encodedSize(value: SearchAssetMetadataMatch): Int {
                var size = value.unknownFields.size
                // The nested message counts its own tag and length prefix through its adapter.
                // Each condition here must match the one in encode, or the computed size will
                // disagree with the bytes written.
                if (value.asset_metadata != null) size += AssetMetadata.ADAPTER.encodedSizeWithTag(1, value.asset_metadata)
                if (value.highlight != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.highlight)
                if (value.name_highlight != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name_highlight)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SearchAssetMetadataMatch) {
                if (value.asset_metadata != null) AssetMetadata.ADAPTER.encodeWithTag(writer, 1, value.asset_metadata)
                if (value.highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.highlight)
                if (value.name_highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name_highlight)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so the pieces go in reversed (unknown
            // bytes, then tags 3, 2, 1) and come out in ascending tag order with unknown bytes
            // last.
            override fun encode(writer: ReverseProtoWriter, value: SearchAssetMetadataMatch) {
                writer.writeBytes(value.unknownFields)
                if (value.name_highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name_highlight)
                if (value.highlight != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.highlight)
                if (value.asset_metadata != null) AssetMetadata.ADAPTER.encodeWithTag(writer, 1, value.asset_metadata)
            }

            override fun decode(reader: ProtoReader): SearchAssetMetadataMatch {
                var asset_metadata: AssetMetadata? = null
                var highlight: String = ""
                var name_highlight: String = ""
                // Each known tag simply replaces the variable, so a repeated tag 1 keeps only the
                // last AssetMetadata rather than merging the two. Other tags are collected into
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> asset_metadata = AssetMetadata.ADAPTER.decode(reader)
                        2 -> highlight = ProtoAdapter.STRING.decode(reader)
                        3 -> name_highlight = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen in the input keep their defaults here: null for metadata and
                // "" for both strings.
                return SearchAssetMetadataMatch(
                    asset_metadata = asset_metadata,
                    highlight = highlight,
                    name_highlight = name_highlight,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested metadata through its own adapter when present and clears the
            // unknown bytes; both highlight strings are kept unchanged.
            override fun redact(value: SearchAssetMetadataMatch): SearchAssetMetadataMatch = value.copy(
                metadata = value.asset_metadata?.let(AssetMetadata.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
