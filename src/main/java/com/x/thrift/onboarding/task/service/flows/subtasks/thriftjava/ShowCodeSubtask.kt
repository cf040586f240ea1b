package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ShowCodeSubtask(val subtaskId: String? = null) {
    companion object
}
