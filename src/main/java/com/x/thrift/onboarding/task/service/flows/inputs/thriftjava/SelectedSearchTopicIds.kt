package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `topicId` becomes an empty string.
 */
@Serializable
data class SelectedSearchTopicIds(
    val topicId: String = ""
) {
    companion object
}
