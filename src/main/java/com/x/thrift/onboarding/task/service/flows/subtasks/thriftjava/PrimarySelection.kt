package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * header_ is required, while componentCollection may be omitted and then is null.
 */
@Serializable
data class PrimarySelection(
    val header_: Header,
    val componentCollection: ComponentCollection? = null,
)
