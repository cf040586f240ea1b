/*
 * Defines three permission scopes with fixed wire numbers 0 to 2 and a two-way mapping between
 * number and constant. The shared ADAPTER uses UNSPECIFIED as the proto3 default.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ToolPermissionScope(
    override val value: Int,
) : WireEnum {
    TOOL_PERMISSION_SCOPE_UNSPECIFIED(0),
    TOOL_PERMISSION_SCOPE_CONVERSATION(1),
    TOOL_PERMISSION_SCOPE_GLOBAL(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToolPermissionScope> = object : EnumAdapter<ToolPermissionScope>(
            ToolPermissionScope::class,
            Syntax.PROTO_3,
            TOOL_PERMISSION_SCOPE_UNSPECIFIED
        ) {
            // The adapter delegates to the companion's fromValue so both share one mapping.
            override fun fromValue(value: Int): ToolPermissionScope? = ToolPermissionScope.fromValue(value)
        }

        /**
         * Numbers outside 0–2 return null rather than throwing, which leaves callers to handle
         * unrecognized scopes.
         */
        @JvmStatic
        fun fromValue(value: Int): ToolPermissionScope? = when (value) {
            0 -> TOOL_PERMISSION_SCOPE_UNSPECIFIED
            1 -> TOOL_PERMISSION_SCOPE_CONVERSATION
            2 -> TOOL_PERMISSION_SCOPE_GLOBAL
            else -> null
        }
    }
}
