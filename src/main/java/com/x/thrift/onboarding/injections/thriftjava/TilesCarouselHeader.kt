package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Header_ defaults to empty, and toString prints the same form a data class would.
 */
@Serializable
public data class TilesCarouselHeader(
  @kotlin.jvm.JvmField
  public val header_: String = ""
) {
  public override fun toString(): String = "TilesCarouselHeader(header_=$header_)"

  public companion object
}
