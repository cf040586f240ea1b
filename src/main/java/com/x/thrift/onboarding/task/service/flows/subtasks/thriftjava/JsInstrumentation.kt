package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * url may be null, unlike JsInstrumentationSubtask where it defaults to empty.
 */
@Serializable
data class JsInstrumentation(
    val url: String? = null
)
