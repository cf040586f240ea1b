/*
 * Holds a proto3 message that carries a list of ImageGeneration values plus any unrecognized field
 * bytes, and converts it to and from the wire format through the ProtoAdapter in the companion.
 * Decoding gathers every tag-1 record into the list in the order it arrives and keeps every other
 * tag as unknown bytes. Encoding writes the list under tag 1 and then those unknown bytes, so
 * fields this type does not know survive a round trip. Equality, hashing and copy all cover both
 * the list and the unknown bytes, while redact clears the unknown bytes and redacts each element.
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

class ListImageGenerationsResponse(
    generations: List<ImageGeneration> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListImageGenerationsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "pellevo.ImageGeneration#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The constructor argument passes through immutableCopyOf, so this property exposes a
     * read-only list rather than the caller's list.
     */
    val generations: List<ImageGeneration> = immutableCopyOf("generations", generations)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers, so copy is the way to derive
     * a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListImageGenerationsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (generations != other.generations) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode slot caches the result, and 0 means not yet computed. For
        // example, an unknown-bytes hash h and a list hash g give h*37+g. A result that really is
        // 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + generations.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so such a message prints as ListImageGenerationsResponse{}.
        if (generations.isNotEmpty()) result += """generations=$generations"""
        return result.joinToString(prefix = "ListImageGenerationsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        generations: List<ImageGeneration> = this.generations,
        unknownFields: ByteString = this.unknownFields,
    ): ListImageGenerationsResponse = ListImageGenerationsResponse(generations, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListImageGenerationsResponse> = object :
            ProtoAdapter<ListImageGenerationsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListImageGenerationsResponse::class, 
            "type.googleapis.com/pellevo.ListImageGenerationsResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: ListImageGenerationsResponse): Int {
                var size = value.unknownFields.size
                // Adds the tagged size of every element, so the encodedSize of the repeated
                // adapter counts each element with its tag.
                size += ImageGeneration.ADAPTER.asRepeated().encodedSizeWithTag(1, value.generations)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListImageGenerationsResponse) {
                ImageGeneration.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.generations)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the unknown bytes go in first and land
            // after the list. This gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ListImageGenerationsResponse) {
                writer.writeBytes(value.unknownFields)
                ImageGeneration.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.generations)
            }

            override fun decode(reader: ProtoReader): ListImageGenerationsResponse {
                var generations = mutableListOf<ImageGeneration>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one element, so duplicates are kept and
                        // order follows the input.
                        1 -> generations.add(ImageGeneration.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListImageGenerationsResponse(
                    generations = generations,
                    unknownFields = unknownFields
                )
            }

            // Each element is redacted by the ImageGeneration adapter, and the unknown bytes are
            // dropped.
            override fun redact(value: ListImageGenerationsResponse): ListImageGenerationsResponse = value.copy(
                generations = value.generations.redactElements(ImageGeneration.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
