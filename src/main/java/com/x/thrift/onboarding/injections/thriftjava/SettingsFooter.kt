package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only primaryText is required; icon, event info and branch info default to null.
 */
@Serializable
data class SettingsFooter constructor(
  val primaryText: RichText,
  val icon: HorizonIcon? = null,
  val clientEventInfo: ClientEventInfo? = null,
  val branchInfo: SettingsBranchInfo? = null,
)
