package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import sg.f_2

/**
 * A null selectedItems is distinct from an empty list; both are allowed.
 */
@f_2
data class InterestPickerSubtask(
    val subtaskId: String? = null,
    val selectedItems: List<String>? = null
)
