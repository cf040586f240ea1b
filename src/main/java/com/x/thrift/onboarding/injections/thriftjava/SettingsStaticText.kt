package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * detailText has no default, so input without it fails to deserialize.
 */
@Serializable
data class SettingsStaticText constructor(
  val detailText: RichText,
  val clientEventInfo: ClientEventInfo? = null,
)
