package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * timeoutMs is a Long defaulting to 0; nextLink must always be supplied.
 */
@f_2
data class JsInstrumentationSubtask(
    val url: String = "",
    val timeoutMs: Long = 0,
    val nextLink: NavigationLink
)
