package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * Every field is optional, so an instance with no arguments is valid.
 */
@f_2
data class InstructionInjection(
    val subtaskId: String? = null
)
