package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * subtaskId is optional, so an empty object decodes with a null id.
 */
@Serializable
data class GenericURTSubtask(@JvmField val subtaskId: String? = null)
