/*
 * Holds a name/value pair of strings as a proto3 message and converts it to and from protobuf
 * bytes through the Wire library. The companion ADAPTER does the sizing, encoding, decoding and
 * redaction, and the constructor hands it to Message so the base class can serialize the instance.
 * Empty strings are never written, and tags the decoder does not recognize are kept in
 * unknownFields and written back unchanged.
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
 * Both strings default to empty, which is also what decode yields when a tag is absent, so an
 * empty value and a missing one cannot be told apart.
 */
class CustomAttribute(

    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val name: String = "",

    @field:WireField(declaredName = "value", tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val value_: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomAttribute, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError and is hidden from Kotlin callers, who use copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    fun copy(
        name: String = this.name,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields
    ): CustomAttribute = CustomAttribute(
        name = name,
        value_ = value_,
        unknownFields = unknownFields
    )

    /**
     * Two instances are equal only when both fields and the preserved unknown bytes all match, so
     * a message carrying extra unknown tags differs from one without them.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomAttribute) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (value_ != other.value_) return false
        return true
    }

    /**
     * Caches the hash in the base class field, with 0 meaning not yet computed; a message whose
     * hash really is 0 is recomputed on every call, which gives the same result because the fields
     * are immutable.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + value_.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize before being joined; unknownFields is left out of the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "CustomAttribute{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<CustomAttribute> = object : ProtoAdapter<CustomAttribute>(
            FieldEncoding.LENGTH_DELIMITED, 
            CustomAttribute::class,
            "type.googleapis.com/pellevo.CustomAttribute",
            Syntax.PROTO_3,
            null,
            "shop.proto"
        ) {
            // Must agree byte for byte with encode; e.g. name = "ab" with value_ empty gives 1 key
            // byte + 1 length byte + 2 = 4, plus unknownFields.size.
            override fun encodedSize(value: CustomAttribute): Int {
                return value.name.let { if (it != "") ProtoAdapter.STRING.encodedSizeWithTag(1, it) else 0 } + 
                       value.value_.let { if (it != "") ProtoAdapter.STRING.encodedSizeWithTag(2, it) else 0 } + value.unknownFields.size

            }

            override fun encode(writer: ProtoWriter, value: CustomAttribute) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so the steps run in reverse
            // and the bytes still come out as tag 1, tag 2, then unknown fields, matching the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CustomAttribute) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): CustomAttribute {
                var name: String = ""
                var value_: String = ""
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField; a repeated tag overwrites the earlier value, so the last one
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> value_ = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CustomAttribute(
                    name = name,
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Only the preserved unknown bytes are dropped; name and value_ are kept as they are.
            override fun redact(value: CustomAttribute): CustomAttribute = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
