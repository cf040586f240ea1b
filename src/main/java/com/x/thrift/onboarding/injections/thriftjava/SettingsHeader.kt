package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * primaryText is required; secondaryText and image default to null when absent.
 */
@Serializable
data class SettingsHeader constructor(
  val primaryText: RichText,
  val secondaryText: RichText? = null,
  val image: Image? = null,
)
