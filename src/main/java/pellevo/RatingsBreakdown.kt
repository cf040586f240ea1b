/*
 * Holds an average rating and a review count as an immutable proto3 message, and the companion
 * ADAPTER does all the byte work. Encoding calls encodedSize and then one of the two encode
 * methods. Each field at its zero default is skipped, and the preserved unknown bytes are written
 * last in the byte order. decode rebuilds an instance from tags 1 and 2 and keeps every other tag
 * as unknown bytes, which equals, hashCode and copy treat as part of the value.
 */
package pellevo

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RatingsBreakdown(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        jsonName = "averageRating",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val average_rating: Double = 0.0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "totalReviews",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val total_reviews: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatingsBreakdown, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * This is marked at error level, so Kotlin code that calls it does not compile; if it is
     * reached anyway it throws, and copy is the way to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal only when both fields and the retained unknown bytes match, so a
     * message decoded with extra tags differs from one built directly with the same numbers.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RatingsBreakdown) return false
        if (unknownFields != other.unknownFields) return false
        if (average_rating != other.average_rating) return false
        if (total_reviews != other.total_reviews) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // combined value that is itself 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + average_rating.hashCode()
            result = result * 37 + total_reviews.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """average_rating=$average_rating"""
        result += """total_reviews=$total_reviews"""
        return result.joinToString(prefix = "RatingsBreakdown{", separator = ", ", postfix = "}")
    }

    public fun copy(
        average_rating: Double = this.average_rating,
        total_reviews: Int = this.total_reviews,
        unknownFields: ByteString = this.unknownFields,
    ): RatingsBreakdown = RatingsBreakdown(average_rating, total_reviews, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RatingsBreakdown> = object : ProtoAdapter<RatingsBreakdown>(
            FieldEncoding.LENGTH_DELIMITED, 
            RatingsBreakdown::class, 
            "type.googleapis.com/pellevo.RatingsBreakdown", 
            Syntax.PROTO_3, 
            null, 
            "shop.proto"
        ) {
            public override fun encodedSize(value: RatingsBreakdown): Int {
                var size = value.unknownFields.size
                // Zero is skipped because proto3 treats it as absent; 4.5 costs 9 bytes, one tag
                // byte plus eight fixed bytes. Calling equals, unlike ==, tells -0.0 apart from
                // 0.0, so negative zero is still written.
                if (!value.average_rating.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.average_rating)
                // A count of 12 costs 2 bytes, the tag plus one varint byte; a negative count is
                // sign-extended to a ten-byte varint.
                if (value.total_reviews != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total_reviews)
                return size
            }

            // The bytes written must total what encodedSize reported, since a length prefix taken
            // from that size comes before them when this message is nested in another.
            public override fun encode(writer: ProtoWriter, value: RatingsBreakdown) {
                if (!value.average_rating.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.average_rating)
                if (value.total_reviews != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_reviews)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so the steps run in the opposite
            // order: unknown bytes, then tag 2, then tag 1, giving the same layout as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, value: RatingsBreakdown) {
                writer.writeBytes(value.unknownFields)
                if (value.total_reviews != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total_reviews)
                if (!value.average_rating.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.average_rating)
            }

            // Fields missing from the input keep their zero defaults, and if a tag appears more
            // than once, the last value read wins.
            public override fun decode(reader: ProtoReader): RatingsBreakdown {
                var average_rating: Double = 0.0
                var total_reviews: Int = 0
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField collected for tags other than 1 and 2.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> average_rating = ProtoAdapter.DOUBLE.decode(reader)
                        2 -> total_reviews = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RatingsBreakdown(
                    average_rating = average_rating,
                    total_reviews = total_reviews,
                    unknownFields = unknownFields
                )
            }

            // Both field values are kept; only the unknown bytes are dropped.
            public override fun redact(value: RatingsBreakdown): RatingsBreakdown = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
