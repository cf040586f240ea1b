package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import serial.Serializable2

/**
 * Both fields default to an empty string, never null.
 */
@Serializable2
data class EndFlowSubtask(
    val status: String = "",
    val endFlowType: String = "",
) {
    companion object
}
