package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to the empty string, so a value can be built with no arguments.
 */
@Serializable
data class ChoiceSelectionChoiceValue(
  val id: String = "",
  val text: String = ""
) {
  companion object
}
