/*
 * An immutable protocol-buffer message with four fields: a layout enum, an optional flag, an
 * optional effort level and an optional model id string. The companion ADAPTER measures, writes
 * and reads it. Tags the adapter does not recognise are kept as raw bytes in unknownFields and
 * written back on every encode, so a value survives a decode-encode round trip unchanged. The
 * nested Effort enum maps wire integers to constants and feeds the adapter's decoding of tag 3.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields holds the encoded bytes of tags that are not among the four declared ones. It
 * defaults to empty for values built in code.
 */
class UiLayout(
    reasoning_ui_layout: ReasoningUiLayout = ReasoningUiLayout.UNSPECIFIED,
    will_think_long: Boolean? = null,
    effort: UiLayout.Effort? = null,
    steer_model_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UiLayout, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "pellevo.ReasoningUiLayout#ADAPTER",
        schemaIndex = 0,
        jsonName = "reasoningUiLayout",
        label = WireField.Label.OMIT_IDENTITY
    )
    /**
     * This field is never null, and its default of UNSPECIFIED is left off the wire. Decoding an
     * absent tag 1 therefore gives UNSPECIFIED again.
     */
    val reasoning_ui_layout: ReasoningUiLayout = reasoning_ui_layout

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
        jsonName = "willThinkLong"
    )
    /**
     * Null means absent and is not written, while an explicit false is encoded. Presence is
     * therefore kept separate from the value.
     */
    val will_think_long: Boolean? = will_think_long

    @WireField(
        tag = 3,
        adapter = "pellevo.UiLayout\$Effort#ADAPTER",
        schemaIndex = 2
    )
    val effort: UiLayout.Effort? = effort

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        jsonName = "steerModelId"
    )
    val steer_model_id: String? = steer_model_id

    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance rather than mutating this one, since every property is a val. Omitted
     * arguments keep the current values, unknownFields included.
     */
    fun copy(
        reasoning_ui_layout: ReasoningUiLayout = this.reasoning_ui_layout,
        will_think_long: Boolean? = this.will_think_long,
        effort: UiLayout.Effort? = this.effort,
        steer_model_id: String? = this.steer_model_id,
        unknownFields: ByteString = this.unknownFields
    ): UiLayout = UiLayout(reasoning_ui_layout, will_think_long, effort, steer_model_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UiLayout) return false
        // Unknown bytes count toward equality. Two messages with the same four fields but
        // different unrecognised tags are unequal.
        if (unknownFields != other.unknownFields) return false
        return reasoning_ui_layout == other.reasoning_ui_layout &&
            will_think_long == other.will_think_long &&
            effort == other.effort &&
            steer_model_id == other.steer_model_id
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
        // result that happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field.
            // With unknown hash 0 and layout hash h, the first two steps give 0*37+h = h.
            result = result * 37 + reasoning_ui_layout.hashCode()
            result = result * 37 + (will_think_long?.hashCode() ?: 0)
            result = result * 37 + (effort?.hashCode() ?: 0)
            result = result * 37 + (steer_model_id?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The layout is always printed. The nullable fields appear only when present, and the
        // string passes through sanitize.
        result += """reasoning_ui_layout=$reasoning_ui_layout"""
        if (will_think_long != null) result += """will_think_long=$will_think_long"""
        if (effort != null) result += """effort=$effort"""
        if (steer_model_id != null) result += """steer_model_id=${sanitize(steer_model_id)}"""
        return result.joinToString(
            prefix = "UiLayout{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UiLayout> = object : ProtoAdapter<UiLayout>(
            FieldEncoding.LENGTH_DELIMITED,
            UiLayout::class,
            "type.googleapis.com/pellevo.UiLayout",
            PROTO_3,
            null,
            "chat.proto"
        ) {

            // Only unknownFields is cleared. None of the four declared fields is treated as
            // sensitive, so all of them are kept.
            override fun redact(value: UiLayout): UiLayout = value.copy(
                unknownFields = ByteString.EMPTY
            )

            // This must agree byte for byte with encode. That is why tag 1 is skipped here under
            // the same UNSPECIFIED test, and why null fields add nothing.
            override fun encodedSize(value: UiLayout): Int {
                var size = value.unknownFields.size
                if (value.reasoning_ui_layout != ReasoningUiLayout.UNSPECIFIED) size += ReasoningUiLayout.ADAPTER.encodedSizeWithTag(1, value.reasoning_ui_layout)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.will_think_long)
                size += UiLayout.Effort.ADAPTER.encodedSizeWithTag(3, value.effort)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.steer_model_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UiLayout) {
                if (value.reasoning_ui_layout != ReasoningUiLayout.UNSPECIFIED) ReasoningUiLayout.ADAPTER.encodeWithTag(writer, 1, value.reasoning_ui_layout)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.will_think_long)
                UiLayout.Effort.ADAPTER.encodeWithTag(writer, 3, value.effort)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.steer_model_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written in the
            // opposite order. The resulting bytes still read tag 1 first and unknown fields last,
            // matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UiLayout) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.steer_model_id)
                UiLayout.Effort.ADAPTER.encodeWithTag(writer, 3, value.effort)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.will_think_long)
                if (value.reasoning_ui_layout != ReasoningUiLayout.UNSPECIFIED) ReasoningUiLayout.ADAPTER.encodeWithTag(writer, 1, value.reasoning_ui_layout)
            }

            override fun decode(reader: ProtoReader): UiLayout {
                var reasoning_ui_layout = ReasoningUiLayout.UNSPECIFIED
                var will_think_long: Boolean? = null
                var effort: UiLayout.Effort? = null
                var steer_model_id: String? = null
                // forEachTag calls the lambda once per tag and returns the bytes collected through
                // addUnknownField and readUnknownField.
                val unknownFields = reader.forEachTag(endRead@{ tag -> when (tag) {
                    1 -> try {
                        reasoning_ui_layout = ReasoningUiLayout.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // An enum number outside the known set does not fail the decode. For
                        // example, tag 1 carrying 9 leaves the layout at UNSPECIFIED and keeps 9
                        // as a varint unknown field, which encode writes back.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> will_think_long = ProtoAdapter.BOOL.decode(reader)
                    3 -> try {
                        effort = UiLayout.Effort.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // The same applies to effort. A value such as 7 leaves effort null and is
                        // kept as an unknown field.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    4 -> steer_model_id = ProtoAdapter.STRING.decode(reader)
                    else -> return@endRead reader.readUnknownField(tag)
                } })
                // If a tag appears more than once, the last occurrence wins, because each branch
                // simply overwrites its local variable.
                return UiLayout(
                    reasoning_ui_layout = reasoning_ui_layout,
                    will_think_long = will_think_long,
                    effort = effort,
                    steer_model_id = steer_model_id,
                    unknownFields = unknownFields
                )
            }
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Wire numbers run from 0 to 3. UNSPECIFIED is 0 and is also the adapter's identity value.
     */
    enum class Effort(
        override val value: Int
    ) : WireEnum {
        UNSPECIFIED(0),
        LOW(1),
        HIGH(2),
        AUTO(3);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<UiLayout.Effort> = object : EnumAdapter<UiLayout.Effort>(
                UiLayout.Effort::class,
                PROTO_3,
                UNSPECIFIED
            ) {
                // EnumAdapter calls this for each decoded integer. A null result makes it throw
                // EnumConstantNotFoundException, which decode catches.
                override fun fromValue(value: Int) = UiLayout.Effort.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): UiLayout.Effort? = when (value) {
                0 -> UNSPECIFIED
                1 -> LOW
                2 -> HIGH
                3 -> AUTO
                else -> null
            }
        }
    }
}
