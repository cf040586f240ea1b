package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import sg.Serializable2

@Serializable2
data class `SubtaskConfig$GenericSubtaskConfig`(
  val genericSubtaskConfig: GenericSubtaskConfig
) : SubtaskConfig() {
  /**
   * This prints "SubtaskConfig(...)" rather than the subclass name, so both variants read alike in
   * logs.
   */
  override fun toString(): String = "SubtaskConfig(genericSubtaskConfig=$genericSubtaskConfig)"
}
