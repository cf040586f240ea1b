package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only settingResponses is required; link defaults to an empty string when absent from the input.
 */
@Serializable
data class SettingsListInput(
  val settingResponses: List<SettingResponse>,
  val link: String = ""
)
