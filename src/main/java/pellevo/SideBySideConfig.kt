/*
 * Holds a proto3 message with three optional fields (a nested SingleThinkingDifferentSummary in
 * the oneof named config, an EnablePreferButtonTrigger value and a boolean) plus any unknown bytes
 * read off the wire. The companion ADAPTER sizes, writes, reads and redacts instances. Both writer
 * paths emit tags in the order 2, 3, 1 followed by unknown bytes, and encodedSize must agree with
 * what they write. Instances are immutable: copy builds a new one, and equals, hashCode and
 * toString read the same four values.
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

/**
 * A null field means absent on the wire, and unknownFields keeps the bytes of tags this class does
 * not read, so they survive a decode and re-encode.
 */
class SideBySideConfig(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.SingleThinkingDifferentSummary#ADAPTER",
        schemaIndex = 0,
        jsonName = "singleThinkingDifferentSummary",
        oneofName = "config",
    )
    val single_thinking_different_summary: SingleThinkingDifferentSummary? = null,
    @field:WireField(
        tag = 2,
        adapter = "pellevo.EnablePreferButtonTrigger#ADAPTER",
        schemaIndex = 1,
        jsonName = "enablePreferButtonTrigger",
    )
    val enable_prefer_button_trigger: EnablePreferButtonTrigger? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 2,
        jsonName = "streamFinalAnswersTogether",
    )
    val stream_final_answers_together: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SideBySideConfig, Nothing>(ADAPTER, unknownFields) {
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SideBySideConfig> = object : ProtoAdapter<SideBySideConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            SideBySideConfig::class,
            "type.googleapis.com/pellevo.SideBySideConfig",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Adds the raw unknown bytes to the tagged size of each field; encodedSizeWithTag
            // yields 0 for a null value, so absent fields cost nothing.
            override fun encodedSize(`value`: SideBySideConfig): Int {
                var size = value.unknownFields.size
                size += SingleThinkingDifferentSummary.ADAPTER.encodedSizeWithTag(1,
                        value.single_thinking_different_summary)
                size += EnablePreferButtonTrigger.ADAPTER.encodedSizeWithTag(2,
                        value.enable_prefer_button_trigger)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                        value.stream_final_answers_together)
                return size
            }

            // Writes tag 2, then 3, then 1, then unknown bytes; encodeWithTag writes nothing for
            // null, so absent fields leave no tag.
            override fun encode(writer: ProtoWriter, `value`: SideBySideConfig) {
                EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 2,
                        value.enable_prefer_button_trigger)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.stream_final_answers_together)
                SingleThinkingDifferentSummary.ADAPTER.encodeWithTag(writer, 1,
                        value.single_thinking_different_summary)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so calls run backwards: unknown
            // bytes, 1, 3, 2 here come out as 2, 3, 1, unknown, the same bytes as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SideBySideConfig) {
                writer.writeBytes(value.unknownFields)
                SingleThinkingDifferentSummary.ADAPTER.encodeWithTag(writer, 1,
                        value.single_thinking_different_summary)
                ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.stream_final_answers_together)
                EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 2,
                        value.enable_prefer_button_trigger)
            }

            // Every field starts at null, and each known tag overwrites its local, so a repeated
            // tag keeps the last value read; tags other than 1 to 3 go into the unknown bytes that
            // forEachTag returns.
            override fun decode(reader: ProtoReader): SideBySideConfig {
                var single_thinking_different_summary: SingleThinkingDifferentSummary? = null
                var enable_prefer_button_trigger: EnablePreferButtonTrigger? = null
                var stream_final_answers_together: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> single_thinking_different_summary = SingleThinkingDifferentSummary.ADAPTER.decode(reader)
                    // An enum number with no matching constant throws; catching it and adding the
                    // number back as a VARINT unknown field leaves the property as it was but
                    // keeps the value, so a wire value 9 is written back under tag 2.
                    2 -> try {
                      enable_prefer_button_trigger = EnablePreferButtonTrigger.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    3 -> stream_final_answers_together = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return SideBySideConfig(
                  single_thinking_different_summary = single_thinking_different_summary,
                  enable_prefer_button_trigger = enable_prefer_button_trigger,
                  stream_final_answers_together = stream_final_answers_together,
                  unknownFields = unknownFields
                )
            }

            // Redacts the nested summary with its own adapter and drops unknown bytes; the enum
            // and boolean are kept unchanged.
            override fun redact(`value`: SideBySideConfig): SideBySideConfig = value.copy(
                single_thinking_different_summary = value.single_thinking_different_summary?.let(SingleThinkingDifferentSummary.ADAPTER::redact),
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
     * Always throws, and the ERROR-level deprecation makes Kotlin calls fail to compile, so copy
     * is the way to derive a modified instance.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to the current value, so copy(stream_final_answers_together = true)
     * changes only that field and keeps the rest, unknownFields included.
     */
    public fun copy(
        single_thinking_different_summary: SingleThinkingDifferentSummary? = this.single_thinking_different_summary,
        enable_prefer_button_trigger: EnablePreferButtonTrigger? = this.enable_prefer_button_trigger,
        stream_final_answers_together: Boolean? = this.stream_final_answers_together,
        unknownFields: ByteString = this.unknownFields
    ): SideBySideConfig = SideBySideConfig(single_thinking_different_summary,
            enable_prefer_button_trigger, stream_final_answers_together, unknownFields)

    /**
     * Unknown bytes take part in equality, so two instances with the same three fields but
     * different unread tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SideBySideConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (single_thinking_different_summary != other.single_thinking_different_summary) return false
        if (enable_prefer_button_trigger != other.enable_prefer_button_trigger) return false
        if (stream_final_answers_together != other.stream_final_answers_together) return false
        return true
    }

    /**
     * Caches the hash in the base class field, where 0 means not yet computed, so a hash that
     * works out to 0 is recomputed on every call; the value is ((u*37 + a)*37 + b)*37 + c, and a
     * null field adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + single_thinking_different_summary.hashCode()
            result = result * 37 + enable_prefer_button_trigger.hashCode()
            result = result * 37 + stream_final_answers_together.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so an instance with every field absent prints as
     * SideBySideConfig{}; unknown bytes are never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        single_thinking_different_summary?.let { result += """single_thinking_different_summary=$it""" }
        enable_prefer_button_trigger?.let { result += """enable_prefer_button_trigger=$it""" }
        stream_final_answers_together?.let { result += """stream_final_answers_together=$it""" }
        return result.joinToString(prefix = "SideBySideConfig{", separator = ", ", postfix = "}")
    }
}
