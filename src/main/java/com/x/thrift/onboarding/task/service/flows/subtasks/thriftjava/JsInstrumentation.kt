package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * url may be null, unlike JsInstrumentationSubtask where it defaults to empty.
 */
@f_2
data class JsInstrumentation(
    val url: String? = null
)
