/*
 * Holds a proto3 message made of a Kind enum, an optional 32-bit index and an optional
 * EnablePreferButtonTrigger, plus unknown bytes kept from decoding. Kind's EnumAdapter maps wire
 * numbers to constants through fromValue, and the outer ADAPTER uses it for tag 1. Tag 1 is left
 * off the wire whenever kind is KIND_UNKNOWN. Both encode paths produce tags 1, 2, 3 and then
 * unknown bytes. Decode keeps unrecognized enum numbers as unknown fields instead of failing.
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
 * kind is never null and defaults to KIND_UNKNOWN, so a message without tag 1 and one that sets
 * KIND_UNKNOWN explicitly decode alike; the other two fields use null for absent.
 */
class SingleThinkingDifferentSummary(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.SingleThinkingDifferentSummary${'$'}Kind#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val kind: Kind = Kind.KIND_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        jsonName = "sideBySideSingleThinkIndex",
    )
    val side_by_side_single_think_index: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "pellevo.EnablePreferButtonTrigger#ADAPTER",
        schemaIndex = 2,
        jsonName = "enablePreferButtonTrigger",
    )
    val enable_prefer_button_trigger: EnablePreferButtonTrigger? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SingleThinkingDifferentSummary, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each constant carries its wire number in value, with KIND_UNKNOWN at 0 as the default.
     */
    public enum class Kind(
        override val value: Int,
    ) : WireEnum {
        KIND_UNKNOWN(0),
        KIND_SINGLE_THINKING_DIFFERENT_SUMMARY(1),
        ;

        public companion object {
            /**
             * Built with KIND_UNKNOWN as the identity value and with lookup deferred to fromValue;
             * when that returns null, decoding throws EnumConstantNotFoundException, which the
             * outer decode catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<Kind> = object : EnumAdapter<Kind>(
                Kind::class,
                Syntax.PROTO_3,
                Kind.KIND_UNKNOWN
            ) {
                override fun fromValue(`value`: Int): Kind? = Kind.fromValue(value)
            }

            /**
             * Returns null for any number other than 0 or 1, for example 2 or -1, rather than a
             * fallback constant.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): Kind? = when (value) {
                0 -> KIND_UNKNOWN
                1 -> KIND_SINGLE_THINKING_DIFFERENT_SUMMARY
                else -> null
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SingleThinkingDifferentSummary> = object :
                ProtoAdapter<SingleThinkingDifferentSummary>(
            FieldEncoding.LENGTH_DELIMITED, 
            SingleThinkingDifferentSummary::class, 
            "type.googleapis.com/pellevo.SingleThinkingDifferentSummary", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // The kind tag counts only when kind is not KIND_UNKNOWN, matching encode; a negative
            // INT32 index is sign-extended to a ten-byte varint, so index -1 costs 11 bytes with
            // its one-byte tag, while index 3 costs 2.
            override fun encodedSize(`value`: SingleThinkingDifferentSummary): Int {
                var size = value.unknownFields.size
                if (value.kind != Kind.KIND_UNKNOWN) size += Kind.ADAPTER.encodedSizeWithTag(1,
                        value.kind)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2,
                        value.side_by_side_single_think_index)
                size += EnablePreferButtonTrigger.ADAPTER.encodedSizeWithTag(3,
                        value.enable_prefer_button_trigger)
                return size
            }

            // The KIND_UNKNOWN check mirrors encodedSize; dropping it on one side only would make
            // the computed size disagree with the bytes written.
            override fun encode(writer: ProtoWriter, `value`: SingleThinkingDifferentSummary) {
                if (value.kind != Kind.KIND_UNKNOWN) Kind.ADAPTER.encodeWithTag(writer, 1,
                        value.kind)
                ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.side_by_side_single_think_index)
                EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 3,
                        value.enable_prefer_button_trigger)
                writer.writeBytes(value.unknownFields)
            }

            // Calls run backwards because the reverse writer prepends: unknown, 3, 2, 1 here
            // yields 1, 2, 3, unknown on the wire, the same as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SingleThinkingDifferentSummary) {
                writer.writeBytes(value.unknownFields)
                EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 3,
                        value.enable_prefer_button_trigger)
                ProtoAdapter.INT32.encodeWithTag(writer, 2,
                        value.side_by_side_single_think_index)
                if (value.kind != Kind.KIND_UNKNOWN) Kind.ADAPTER.encodeWithTag(writer, 1,
                        value.kind)
            }

            // kind starts at KIND_UNKNOWN, not null, so an absent tag 1 leaves the default; a
            // repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): SingleThinkingDifferentSummary {
                var kind: Kind = Kind.KIND_UNKNOWN
                var side_by_side_single_think_index: Int? = null
                var enable_prefer_button_trigger: EnablePreferButtonTrigger? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // A number that fromValue does not know, such as 7, is kept as a VARINT
                    // unknown field under tag 1, and kind keeps what it held before (KIND_UNKNOWN
                    // if no earlier tag 1 was read).
                    1 -> try {
                      kind = Kind.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> side_by_side_single_think_index = ProtoAdapter.INT32.decode(reader)
                    // Same handling for the trigger enum: an unknown number becomes an unknown
                    // field under tag 3 and the property keeps its previous value.
                    3 -> try {
                      enable_prefer_button_trigger = EnablePreferButtonTrigger.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                  }
                }
                return SingleThinkingDifferentSummary(
                  kind = kind,
                  side_by_side_single_think_index = side_by_side_single_think_index,
                  enable_prefer_button_trigger = enable_prefer_button_trigger,
                  unknownFields = unknownFields
                )
            }

            // No field here is redacted; only the unknown bytes are dropped.
            override fun redact(`value`: SingleThinkingDifferentSummary): SingleThinkingDifferentSummary = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws, and with ERROR-level deprecation Kotlin callers cannot compile a call, so
     * changes go through copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters default to the current values, so copy(kind =
     * Kind.KIND_SINGLE_THINKING_DIFFERENT_SUMMARY) replaces only kind.
     */
    public fun copy(
        kind: Kind = this.kind,
        side_by_side_single_think_index: Int? = this.side_by_side_single_think_index,
        enable_prefer_button_trigger: EnablePreferButtonTrigger? = this.enable_prefer_button_trigger,
        unknownFields: ByteString = this.unknownFields
    ): SingleThinkingDifferentSummary = SingleThinkingDifferentSummary(kind,
            side_by_side_single_think_index, enable_prefer_button_trigger, unknownFields)

    /**
     * Unknown bytes are compared first, so instances that differ only in unread tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleThinkingDifferentSummary) return false
        if (unknownFields != other.unknownFields) return false
        if (kind != other.kind) return false
        if (side_by_side_single_think_index != other.side_by_side_single_think_index) return false
        if (enable_prefer_button_trigger != other.enable_prefer_button_trigger) return false
        return true
    }

    /**
     * Cached in the base class field, with 0 meaning not computed, so a hash of exactly 0 is
     * recomputed each call; a null index or trigger adds 0 to the chain of multiplications by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + kind.hashCode()
            result = result * 37 + side_by_side_single_think_index.hashCode()
            result = result * 37 + enable_prefer_button_trigger.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * kind is always printed, even at KIND_UNKNOWN, while null fields are skipped, so a default
     * instance prints SingleThinkingDifferentSummary{kind=KIND_UNKNOWN}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """kind=$kind"""
        side_by_side_single_think_index?.let { result += """side_by_side_single_think_index=$it""" }
        enable_prefer_button_trigger?.let { result += """enable_prefer_button_trigger=$it""" }
        return result.joinToString(prefix = "SingleThinkingDifferentSummary{", separator = ", ",
                postfix = "}")
    }
}
