package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only primaryText, primaryButtonAction and clientEventInfo are required; every other field
 * defaults to null and may be omitted.
 */
@Serializable
public data class FullCover(
  public val primaryText: RichText,
  public val secondaryText: RichText? = null,
  public val primaryButtonAction: ButtonAction,
  public val secondaryButtonAction: ButtonAction? = null,
  public val image: Image? = null,
  public val detailText: RichText? = null,
  public val dismissInfo: DismissInfo? = null,
  public val impressionCallbacks: List<Callback>? = null,
  public val clientEventInfo: ClientEventInfo,
)
