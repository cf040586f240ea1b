package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * subtaskId defaults to null, so an instance can be built with no arguments.
 */
@f_2
data class AppLocaleUpdateSubtask(
    val subtaskId: String? = null
)
