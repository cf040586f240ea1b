package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only trigger lacks a default, so input without it fails to decode.
 */
@Serializable
data class Callback(
    val trigger: CallbackTriggerType,
    val endpoint: String? = null,
    val scribeConfig: ScribeConfig? = null,
) {
    companion object
}
