/*
 * Holds an immutable proto3 message of a currency code and an amount, both kept as plain strings
 * with no parsing or checking of the number. The companion ADAPTER measures, writes and reads it,
 * leaving out any field equal to the empty string, and keeps unrecognised tags as raw bytes in
 * unknownFields so they survive a round trip. equals and hashCode compare both fields together
 * with those bytes.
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
 * Price given as a currency code and an amount.
 */
class Price(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currencyCode",
        schemaIndex = 0
    )
    val currency_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val amount: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Price, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError; build with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        currency_code: String = this.currency_code,
        amount: String = this.amount,
        unknownFields: ByteString = this.unknownFields
    ): Price = Price(currency_code, amount, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Price) return false
        if (unknownFields != other.unknownFields) return false
        if (currency_code != other.currency_code) return false
        if (amount != other.amount) return false
        return true
    }

    /**
     * Starts from the unknown bytes and folds in each field with a factor of 37, then caches the
     * result in the base class; a result of 0 is treated as not yet cached.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency_code.hashCode()
            result = result * 37 + amount.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists both fields even when empty, passing each through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """currency_code=${sanitize(currency_code)}"""
        result += """amount=${sanitize(amount)}"""
        return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED, 
            Price::class, 
            "type.googleapis.com/pellevo.Price", 
            Syntax.PROTO_3, 
            null, 
            "shop.proto"
        ) {
            // Adds the length of the unknown bytes to each non-empty field's tagged size; currency
            // "USD" with amount "9.99" comes to 5 plus 6, 11 bytes.
            override fun encodedSize(value: Price): Int {
                var size = value.unknownFields.size
                if (value.currency_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency_code)
                if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount)
                return size
            }

            // Emits tag 1, then tag 2, then the unknown bytes, and skips the same empty fields
            // that encodedSize skips so the two stay in step.
            override fun encode(writer: ProtoWriter, value: Price) {
                if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency_code)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the steps run in the opposite order to
            // produce identical output.
            override fun encode(writer: ReverseProtoWriter, value: Price) {
                writer.writeBytes(value.unknownFields)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
                if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency_code)
            }

            // Both fields start empty, so an absent tag decodes to the empty string; a repeated
            // tag keeps its last value.
            override fun decode(reader: ProtoReader): Price {
                var currency_code: String = ""
                var amount: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> currency_code = ProtoAdapter.STRING.decode(reader)
                        2 -> amount = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Price(
                    currency_code = currency_code,
                    amount = amount,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; currency_code and amount come through unchanged.
            override fun redact(value: Price): Price = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
