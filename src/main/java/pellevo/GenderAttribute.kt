/*
 * Holds one proto3 enum field, a gender choice, as an immutable Wire message, and supplies the
 * adapter that turns it to and from protobuf bytes. The companion ADAPTER does all serialization:
 * encode writes tag 1 only when the value is not FEMALE, decode rebuilds the message tag by tag,
 * and redact strips unknown fields. Unrecognized tags and unrecognized enum numbers are kept in
 * unknownFields, so encoding the message again reproduces them. The hash is cached in the Message
 * base class and filled on the first hashCode call.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Defaults to FEMALE, the proto3 zero value, so a message built with no arguments encodes to zero
 * bytes.
 */
class GenderAttribute(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.GenderAttribute${'$'}Gender#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "value",
        schemaIndex = 0
    )
    val value_: Gender = Gender.FEMALE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenderAttribute, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so copy is the only way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    fun copy(
        value_: Gender = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): GenderAttribute = GenderAttribute(value_, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenderAttribute) return false
        // Unknown fields take part in equality, so two messages with the same gender but different
        // carried-over bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        return true
    }

    public override fun hashCode(): Int {
        // Zero marks the hash as not yet computed, so a computed hash that happens to be zero is
        // worked out again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value_=$value_"""
        return result.joinToString(prefix = "GenderAttribute{", separator = ", ", postfix = "}")
    }

    enum class Gender(
        override val value: Int
    ) : WireEnum {
        FEMALE(0),
        MALE(1),
        UNISEX(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Gender> = object : EnumAdapter<Gender>(
                Gender::class,
                Syntax.PROTO_3,
                Gender.FEMALE
            ) {
                // Returning null for a number is what makes the adapter reject it, which decode
                // catches.
                override fun fromValue(value: Int): Gender? = Gender.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Gender? = when (value) {
                0 -> FEMALE
                1 -> MALE
                2 -> UNISEX
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GenderAttribute> = object :
            ProtoAdapter<GenderAttribute>(
            FieldEncoding.LENGTH_DELIMITED, 
            GenderAttribute::class, 
            "type.googleapis.com/pellevo.GenderAttribute", 
            Syntax.PROTO_3, 
            null, 
            "shop.proto"
        ) {
            override fun encodedSize(value: GenderAttribute): Int {
                var size = value.unknownFields.size
                // Example: MALE costs one key byte (tag 1 with varint wire type gives 8) plus one
                // value byte, so 2, while FEMALE adds nothing.
                if (value.value_ != GenderAttribute.Gender.FEMALE) size += GenderAttribute.Gender.ADAPTER.encodedSizeWithTag(1, value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GenderAttribute) {
                if (value.value_ != GenderAttribute.Gender.FEMALE) GenderAttribute.Gender.ADAPTER.encodeWithTag(writer, 1, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GenderAttribute) {
                // The reverse writer fills its buffer from the end, so unknown fields are written
                // first and land last, matching the byte order of the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.value_ != GenderAttribute.Gender.FEMALE) GenderAttribute.Gender.ADAPTER.encodeWithTag(writer, 1, value.value_)
            }

            override fun decode(reader: ProtoReader): GenderAttribute {
                var value_: GenderAttribute.Gender = GenderAttribute.Gender.FEMALE
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // A number outside 0..2 makes the enum adapter throw, and the raw number is
                    // then kept as an unknown varint under tag 1 so it survives re-encoding, while
                    // value_ keeps whatever it held before.
                    1 -> try {
                    value_ = GenderAttribute.Gender.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                }
                }
                return GenderAttribute(
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped, and value_ is kept as is.
            override fun redact(value: GenderAttribute): GenderAttribute = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
