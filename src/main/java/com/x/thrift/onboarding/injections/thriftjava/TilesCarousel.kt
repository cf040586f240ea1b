package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Header_ and feedbackInfo default to null, while tiles, isPinnedEntry and clientEventInfo have no
 * default and must be present when decoding.
 */
@Serializable
public data class TilesCarousel(
  @kotlin.jvm.JvmField
  public val header_: TilesCarouselHeader? = null,
  @kotlin.jvm.JvmField
  public val tiles: List<Tile>,
  @kotlin.jvm.JvmField
  public val isPinnedEntry: Boolean,
  @kotlin.jvm.JvmField
  public val clientEventInfo: ClientEventInfo,
  @kotlin.jvm.JvmField
  public val feedbackInfo: FeedbackInfo? = null
) {
  public companion object
}
