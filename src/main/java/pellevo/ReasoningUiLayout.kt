/*
 * Lists the reasoning UI layouts as a proto3 enum whose numbers are their wire values, with
 * UNSPECIFIED at 0 as the adapter's default.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ReasoningUiLayout(
    override val `value`: Int,
) : WireEnum {
    UNSPECIFIED(0),
    UNIFIED(1),
    SPLIT(2),
    HEAVY(3),
    FUNCTION_CALL(4),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ReasoningUiLayout> = object :
                EnumAdapter<ReasoningUiLayout>(ReasoningUiLayout::class, Syntax.PROTO_3, UNSPECIFIED) {
            protected override fun fromValue(`value`: Int): ReasoningUiLayout? =
                    ReasoningUiLayout.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ReasoningUiLayout? = when (value) {
            0 -> UNSPECIFIED
            1 -> UNIFIED
            2 -> SPLIT
            3 -> HEAVY
            4 -> FUNCTION_CALL
            else -> null
        }
    }
}
