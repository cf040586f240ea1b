package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import kotlinx.serialization.Serializable

/**
 * The name defaults to the empty string, so the no-argument constructor is usable.
 */
@Serializable
data class GenericSubtaskConfig(
  val name: String = ""
) {
  companion object
}
