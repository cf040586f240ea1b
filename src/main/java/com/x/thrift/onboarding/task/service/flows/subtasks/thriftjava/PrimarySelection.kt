package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.Serializable2

/**
 * header_ is required, while componentCollection may be omitted and then is null.
 */
@Serializable2
data class PrimarySelection(
    val header_: Header,
    val componentCollection: ComponentCollection? = null,
)
