/*
 * Defines the three result states of a task and maps their wire numbers to constants for
 * TaskResult's status field.
 */
package melbedor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class TaskResultStatus(
    override val value: Int
) : WireEnum {
    TASK_RESULT_PENDING(0),

    TASK_RESULT_SUCCESS(1),

    TASK_RESULT_ERROR(2),
    ;

    companion object {
        /**
         * Adapter whose default constant is TASK_RESULT_PENDING. Decoding a number without a
         * constant throws, and TaskResult then keeps that number as an unknown field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TaskResultStatus> = object : EnumAdapter<TaskResultStatus>(
            TaskResultStatus::class,
            Syntax.PROTO_3,
            TASK_RESULT_PENDING
        ) {
            override fun fromValue(value: Int): TaskResultStatus? = TaskResultStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): TaskResultStatus? = when (value) {
            0 -> TASK_RESULT_PENDING
            1 -> TASK_RESULT_SUCCESS
            2 -> TASK_RESULT_ERROR
            else -> null
        }
    }
}
