package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `SubtaskConfig$SurveyChoiceSelectionSubtask`(
  val surveyChoiceSelectionSubtask: SurveyChoiceSelectionSubtask
) : SubtaskConfig() {
  /**
   * Like the sibling variant, the output starts with "SubtaskConfig(", and only the field name
   * tells the two variants apart.
   */
  override fun toString(): String = "SubtaskConfig(surveyChoiceSelectionSubtask=$surveyChoiceSelectionSubtask)"
}
