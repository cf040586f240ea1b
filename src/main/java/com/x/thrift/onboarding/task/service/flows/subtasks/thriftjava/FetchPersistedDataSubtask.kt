package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * nextLink and failLink have no default, so input lacking either fails to decode.
 */
@Serializable
data class FetchPersistedDataSubtask(
    @JvmField val dataType: PersistedDataType? = null,
    @JvmField val nextLink: NavigationLink,
    @JvmField val failLink: NavigationLink,
)
