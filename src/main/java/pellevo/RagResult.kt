/*
 * Holds one retrieval result as an immutable proto3 message made of one enum and five strings, and
 * converts it to and from the protobuf wire format through the ADAPTER in its companion. Values
 * enter through the constructor or decode and leave through encode, and encodedSize must agree
 * byte for byte with what encode writes. A field equal to its default (CONNECTOR_TYPE_UNKNOWN or
 * an empty string) is skipped on the wire and comes back from decode's starting values, so a
 * default and an absent field cannot be told apart. Bytes under tags the adapter does not
 * recognise are kept in unknownFields and written back out unchanged.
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
import okio.ByteString

/**
 * The tag in each WireField is the number that appears on the wire, so changing one makes
 * already-encoded data decode into the wrong property.
 */
class RagResult(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.ConnectorType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "connectorType",
        schemaIndex = 0,
    )
    val connector_type: ConnectorType = ConnectorType.CONNECTOR_TYPE_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val query: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chunkContent",
        schemaIndex = 2,
    )
    val chunk_content: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "documentType",
        schemaIndex = 3,
    )
    val document_type: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "documentTitle",
        schemaIndex = 4,
    )
    val document_title: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "documentSourceUrl",
        schemaIndex = 5,
    )
    val document_source_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RagResult, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    // Always throws, and the ERROR deprecation level rejects any call at compile time; use copy to
    // derive a changed instance.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Builds a new instance with only the named arguments replaced; unknownFields is carried over
    // by default, so re-encoding a copy still emits fields this class does not recognise.
    fun copy(
        connector_type: ConnectorType = this.connector_type,
        query: String = this.query,
        chunk_content: String = this.chunk_content,
        document_type: String = this.document_type,
        document_title: String = this.document_title,
        document_source_url: String = this.document_source_url,
        unknownFields: ByteString = this.unknownFields,
    ): RagResult = RagResult(connector_type, query, chunk_content, document_type,
            document_title, document_source_url, unknownFields)

    // Also compares unknownFields, so two results with the same six visible values but different
    // unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RagResult) return false
        if (unknownFields != other.unknownFields) return false
        if (connector_type != other.connector_type) return false
        if (query != other.query) return false
        if (chunk_content != other.chunk_content) return false
        if (document_type != other.document_type) return false
        if (document_title != other.document_title) return false
        if (document_source_url != other.document_source_url) return false
        return true
    }

    // Caches the hash in the Message base, where 0 means not yet computed; a combination that
    // really hashes to 0 is recomputed on every call but stays correct. Each step multiplies by 37
    // and adds the next field's hash, wrapping on Int overflow.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + connector_type.hashCode()
            result = result * 37 + query.hashCode()
            result = result * 37 + chunk_content.hashCode()
            result = result * 37 + document_type.hashCode()
            result = result * 37 + document_title.hashCode()
            result = result * 37 + document_source_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists every declared field, even empty ones, with strings passed through sanitize;
    // unknownFields is left out.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """connector_type=$connector_type"""
        result += """query=${sanitize(query)}"""
        result += """chunk_content=${sanitize(chunk_content)}"""
        result += """document_type=${sanitize(document_type)}"""
        result += """document_title=${sanitize(document_title)}"""
        result += """document_source_url=${sanitize(document_source_url)}"""
        return result.joinToString(prefix = "RagResult{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * One shared adapter serves the Message base and RagResults for nested values;
         * LENGTH_DELIMITED means a RagResult inside another message is written as a
         * length-prefixed block.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RagResult> = object : ProtoAdapter<RagResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            RagResult::class, 
            "type.googleapis.com/pellevo.RagResult", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Each present field adds its tag plus, for strings, a length prefix and the UTF-8
            // bytes; for example query "ab" adds 1 tag byte + 1 length byte + 2 bytes = 4.
            override fun encodedSize(value: RagResult): Int {
                var size = value.unknownFields.size
                if (value.connector_type != ConnectorType.CONNECTOR_TYPE_UNKNOWN) size += ConnectorType.ADAPTER.encodedSizeWithTag(1, value.connector_type)
                if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
                if (value.chunk_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.chunk_content)
                if (value.document_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.document_type)
                if (value.document_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.document_title)
                if (value.document_source_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.document_source_url)
                return size
            }

            // Writes present fields in ascending tag order, then appends the raw unknownFields
            // bytes.
            override fun encode(writer: ProtoWriter, value: RagResult) {
                if (value.connector_type != ConnectorType.CONNECTOR_TYPE_UNKNOWN) ConnectorType.ADAPTER.encodeWithTag(writer, 1, value.connector_type)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
                if (value.chunk_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.chunk_content)
                if (value.document_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.document_type)
                if (value.document_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.document_title)
                if (value.document_source_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.document_source_url)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the steps run
            // opposite to the forward encode to give the same layout: unknownFields last in the
            // bytes, field 1 first.
            override fun encode(writer: ReverseProtoWriter, value: RagResult) {
                writer.writeBytes(value.unknownFields)
                if (value.document_source_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.document_source_url)
                if (value.document_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.document_title)
                if (value.document_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.document_type)
                if (value.chunk_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.chunk_content)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
                if (value.connector_type != ConnectorType.CONNECTOR_TYPE_UNKNOWN) ConnectorType.ADAPTER.encodeWithTag(writer, 1, value.connector_type)
            }

            // Every field starts at its default so fields missing from the input keep it; if a tag
            // occurs twice, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): RagResult {
                var connector_type: ConnectorType = ConnectorType.CONNECTOR_TYPE_UNKNOWN
                var query: String = ""
                var chunk_content: String = ""
                var document_type: String = ""
                var document_title: String = ""
                var document_source_url: String = ""
                // forEachTag reads tags until this message ends and returns the bytes collected
                // for unrecognised tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no ConnectorType constant does not fail decoding:
                        // the number is kept as a varint unknown field under tag 1 and
                        // connector_type stays CONNECTOR_TYPE_UNKNOWN, so re-encoding still
                        // carries the original number.
                        1 -> try { connector_type = ConnectorType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> query = ProtoAdapter.STRING.decode(reader)
                        3 -> chunk_content = ProtoAdapter.STRING.decode(reader)
                        4 -> document_type = ProtoAdapter.STRING.decode(reader)
                        5 -> document_title = ProtoAdapter.STRING.decode(reader)
                        6 -> document_source_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RagResult(connector_type, query, chunk_content, document_type,
                        document_title, document_source_url, unknownFields)
            }

            // Redaction only drops unknownFields; all six declared fields are kept as they are.
            override fun redact(value: RagResult): RagResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
