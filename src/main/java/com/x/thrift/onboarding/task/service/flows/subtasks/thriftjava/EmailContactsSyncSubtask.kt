package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import serial.Serializable2

/**
 * With no arguments, this builds an instance whose subtaskId is null.
 */
@Serializable2
data class EmailContactsSyncSubtask(
    val subtaskId: String? = null,
) {
    companion object
}
