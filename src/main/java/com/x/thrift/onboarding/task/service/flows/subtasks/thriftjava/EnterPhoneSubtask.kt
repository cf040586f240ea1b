package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so kotlinx.serialization decodes an empty object; a missing
 * settings map stays null rather than empty.
 */
@Serializable
public data class EnterPhoneSubtask(
  public val subtaskId: String? = null,
  public val settingIdToInitialValue: kotlin.collections.Map<String, SettingsValue>? = null
)
