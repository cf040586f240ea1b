package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ShowMoreButton(
    val text: String = "",
    val initialToShow: Long = 0L,
    val extraToShow: Long = 0L
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, text: String?, initialToShow: Long?, extraToShow: Long?) : this(
        if (seen and 0x1 != 0) text as String else "",
        if (seen and 0x2 != 0) initialToShow as Long else 0L,
        if (seen and 0x4 != 0) extraToShow as Long else 0L,
    )

    companion object
}
