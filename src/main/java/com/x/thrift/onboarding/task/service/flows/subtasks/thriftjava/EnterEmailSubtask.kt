package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty object decodes successfully.
 */
@Serializable
data class EnterEmailSubtask(
    val subtaskId: String? = null,
    val settingIdToInitialValue: Map<String, SettingsValue>? = null
)
