package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to a Subtask with empty id and type
 * and no nameEntryProps.
 */
@Serializable
data class Subtask(
    val subtaskId: String = "",
    val subtaskType: String = "",
    val nameEntryProps: NameEntryProps? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?, subtaskType: String?, nameEntryProps: NameEntryProps?) : this(
        if (seen and 0x1 != 0) subtaskId as String else "",
        if (seen and 0x2 != 0) subtaskType as String else "",
        if (seen and 0x4 != 0) nameEntryProps else null,
    )
}
