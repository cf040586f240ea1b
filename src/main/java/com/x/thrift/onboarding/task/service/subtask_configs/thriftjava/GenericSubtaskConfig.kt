package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import sg.Serializable2

/**
 * The name defaults to the empty string, so the no-argument constructor is usable.
 */
@Serializable2
data class GenericSubtaskConfig(
  val name: String = ""
) {
  companion object
}
