package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import serialization.Serializable2

@Serializable2
data class ShowCodeSubtask(val subtaskId: String? = null) {
    companion object
}
