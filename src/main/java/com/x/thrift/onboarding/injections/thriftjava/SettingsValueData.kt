package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an instance may hold none, one or several.
 */
@Serializable
data class SettingsValueData constructor(
  val separator: SettingsSeparator? = null,
  val button: ButtonAction? = null,
  val staticText: SettingsStaticText? = null,
)
