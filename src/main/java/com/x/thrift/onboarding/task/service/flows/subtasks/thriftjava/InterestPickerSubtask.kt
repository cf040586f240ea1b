package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * A null selectedItems is distinct from an empty list; both are allowed.
 */
@Serializable
data class InterestPickerSubtask(
    val subtaskId: String? = null,
    val selectedItems: List<String>? = null
)
