/*
 * Holds a subtaskId and a key, and both default to the empty string.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SubtaskDataReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SubtaskDataReferenceSerializer::class)
data class SubtaskDataReference(
    val subtaskId: String = "",
    val key: String = "",
) {
    /**
     * When a bit is set, the argument is cast to String and so must be non-null; when it is clear,
     * the element gets the empty string, so seen = 0x1 leaves key empty.
     */
    internal constructor(seen: Int, subtaskId: String?, key: String?) : this(
        if (seen and 0x1 != 0) subtaskId as String else "",
        if (seen and 0x2 != 0) key as String else "",
    )
}
