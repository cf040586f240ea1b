package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class SettingsValue(
  val primaryText: RichText? = null,
  val secondaryText: RichText? = null,
  val valueType: SettingValueType? = null,
  val valueIdentifier: String? = null,
  val valueData: ValueData? = null,
  val actionLink: NavigationLink? = null
) {
  /**
   * Every field defaults to null, so a SettingsValue may exist with no valueType or valueData.
   */
  companion object;
}
