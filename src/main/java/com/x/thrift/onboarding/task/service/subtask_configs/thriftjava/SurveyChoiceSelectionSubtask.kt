package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

/**
 * choices has no default, so every caller must pass it. All other fields default to an empty
 * string or null.
 */
@Serializable
data class SurveyChoiceSelectionSubtask(
  val name: String = "",
  val selectionType: String = "",
  val choices: List<ChoiceSelectionChoiceValue>,
  val primaryText: String? = null,
  val secondaryText: String? = null,
  val nextId: String? = null,
  val nextLinkText: String? = null,
  val endLinkText: String? = null,
  val minEnableCount: Int? = null,
  val maxEnableCount: Int? = null
) {
  companion object
}
