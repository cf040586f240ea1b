package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both the item ID list and the title may be null when omitted.
 */
@Serializable
data class Section(
    val itemIds: List<String>? = null,
    val title: RichText? = null
)
