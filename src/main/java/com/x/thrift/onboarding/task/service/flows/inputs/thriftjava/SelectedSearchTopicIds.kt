package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `topicId` becomes an empty string.
 */
@Serializable
data class SelectedSearchTopicIds(
    val topicId: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, topicId: String?) : this(
        if (seen and 0x1 != 0) topicId as String else "",
    )

    companion object
}
