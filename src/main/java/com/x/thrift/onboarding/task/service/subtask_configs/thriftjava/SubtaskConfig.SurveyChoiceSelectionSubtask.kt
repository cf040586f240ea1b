package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import sg.Serializable2

@Serializable2
data class `SubtaskConfig$SurveyChoiceSelectionSubtask`(
  val surveyChoiceSelectionSubtask: SurveyChoiceSelectionSubtask
) : SubtaskConfig() {
  /**
   * Like the sibling variant, the output starts with "SubtaskConfig(", and only the field name
   * tells the two variants apart.
   */
  override fun toString(): String = "SubtaskConfig(surveyChoiceSelectionSubtask=$surveyChoiceSelectionSubtask)"
}
