/*
 * Defines a three-valued notification decision as a proto3 enum, with DISABLED at 0 serving as the
 * adapter's proto3 default.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TaskNotificationDecision(
    override val `value`: Int,
) : WireEnum {
    DISABLED(0),
    YES(1),
    NO(2),
    ;

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TaskNotificationDecision> = object : EnumAdapter<TaskNotificationDecision>(
            TaskNotificationDecision::class,
            Syntax.PROTO_3,
            TaskNotificationDecision.DISABLED
        ) {
            override fun fromValue(`value`: Int): TaskNotificationDecision? = TaskNotificationDecision.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): TaskNotificationDecision? = when (value) {
            0 -> DISABLED
            1 -> YES
            2 -> NO
            else -> null
        }
    }
}
