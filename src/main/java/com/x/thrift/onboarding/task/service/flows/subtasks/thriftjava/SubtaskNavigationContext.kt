/*
 * Holds an action string that defaults to empty and an optional text.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SubtaskNavigationContextSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SubtaskNavigationContextSerializer::class)
data class SubtaskNavigationContext(
    val action: String = "",
    val text: String? = null,
) {
    /**
     * When bit 0x1 is set, action is cast to String and must be non-null; bit 0x2 keeps text,
     * which is otherwise null.
     */
    internal constructor(seen: Int, action: String?, text: String?) : this(
        if (seen and 0x1 != 0) action as String else "",
        if (seen and 0x2 != 0) text else null,
    )
}
