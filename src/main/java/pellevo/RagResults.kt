/*
 * Wraps an ordered list of RagResult values as a proto3 message with one repeated field, encoded
 * and decoded by the ADAPTER in its companion. Each element travels as its own tag-1
 * length-delimited entry handled by RagResult.ADAPTER, and decode appends entries in the order
 * they arrive. Unrecognised tags are kept in unknownFields and written back after the list.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class RagResults(
    results: List<RagResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RagResults, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.RagResult#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The stored list is the result of immutableCopyOf on the constructor argument, not the
     * argument itself.
     */
    val results: List<RagResult> = immutableCopyOf("results", results)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; use copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(results: List<RagResult> = this.results, unknownFields: ByteString =
            this.unknownFields): RagResults = RagResults(results, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RagResults) return false
        if (unknownFields != other.unknownFields) return false
        if (results != other.results) return false
        return true
    }

    /**
     * Same caching as RagResult, with 0 meaning not computed; the list hash depends on each
     * element's hashCode and on their order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + results.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, so such a message prints as RagResults{}.
        if (results.isNotEmpty()) result += """results=$results"""
        return result.joinToString(prefix = "RagResults{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RagResults> = object : ProtoAdapter<RagResults>(
            FieldEncoding.LENGTH_DELIMITED, 
            RagResults::class, 
            "type.googleapis.com/pellevo.RagResults", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // asRepeated sizes each element with its own tag and length prefix; an empty list adds
            // nothing, so an empty message with no unknown fields encodes to zero bytes.
            override fun encodedSize(value: RagResults): Int {
                var size = value.unknownFields.size
                size += RagResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RagResults) {
                // Elements are written in list order, each as a separate tag-1 entry, since
                // message fields are never packed.
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order of the forward encode, so unknownFields still ends up after the list.
            override fun encode(writer: ReverseProtoWriter, value: RagResults) {
                writer.writeBytes(value.unknownFields)
                RagResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
            }

            override fun decode(reader: ProtoReader): RagResults {
                val results = mutableListOf<RagResult>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence decodes one nested RagResult and appends it, so
                        // entries spread across the input, even with other tags between them, are
                        // all kept in order.
                        1 -> results.add(RagResult.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RagResults(results, unknownFields)
            }

            // Besides dropping this message's unknownFields, redacts every nested element through
            // RagResult.ADAPTER.
            override fun redact(value: RagResults): RagResults = value.copy(
                results = value.results.redactElements(RagResult.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
