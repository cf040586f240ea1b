package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * timeoutMs is a Long defaulting to 0; nextLink must always be supplied.
 */
@Serializable
data class JsInstrumentationSubtask(
    val url: String = "",
    val timeoutMs: Long = 0,
    val nextLink: NavigationLink
)
