package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsGroupData(
  val statusTextQuantityPairs: List<StatusTextQuantityPair>? = null,
  val settings: List<SettingsValue>? = null
) {
  /**
   * Both lists default to null, and null is distinct from an empty list.
   */
  companion object;
}
