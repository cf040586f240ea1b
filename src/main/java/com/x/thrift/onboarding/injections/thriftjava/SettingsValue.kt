package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * valueType is required; valueData may be omitted and then stays null.
 */
@Serializable
data class SettingsValue constructor(
  val valueType: SettingsValueType,
  val valueData: SettingsValueData? = null,
)
