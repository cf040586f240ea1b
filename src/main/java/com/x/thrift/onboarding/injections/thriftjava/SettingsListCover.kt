package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * displayType is required. A null list means absent, which differs from an empty list.
 */
@Serializable
data class SettingsListCover constructor(
  val displayType: SettingsListCoverDisplayType,
  val header_: SettingsHeader? = null,
  val settings: List<SettingsValue>? = null,
  val footer: SettingsFooter? = null,
  val dismissInfo: DismissInfo? = null,
  val impressionCallbacks: List<Callback>? = null,
  val clientEventInfo: ClientEventInfo? = null,
)
