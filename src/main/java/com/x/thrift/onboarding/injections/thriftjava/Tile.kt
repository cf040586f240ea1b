package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Url and image may be absent and default to null, but content and clientEventInfo must always be
 * supplied.
 */
@Serializable
public data class Tile(
  @kotlin.jvm.JvmField
  public val url: Url? = null,
  @kotlin.jvm.JvmField
  public val image: Image? = null,
  @kotlin.jvm.JvmField
  public val content: TileContent,
  @kotlin.jvm.JvmField
  public val clientEventInfo: ClientEventInfo
) {
  public companion object
}
