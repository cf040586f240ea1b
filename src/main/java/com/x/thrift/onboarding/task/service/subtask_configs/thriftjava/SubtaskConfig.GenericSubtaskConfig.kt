package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `SubtaskConfig$GenericSubtaskConfig`(
  val genericSubtaskConfig: GenericSubtaskConfig
) : SubtaskConfig() {
  /**
   * This prints "SubtaskConfig(...)" rather than the subclass name, so both variants read alike in
   * logs.
   */
  override fun toString(): String = "SubtaskConfig(genericSubtaskConfig=$genericSubtaskConfig)"
}
