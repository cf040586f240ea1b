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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, header_: String?) : this(
        if (seen and 0x1 != 0) header_ as String else "",
    )

  public override fun toString(): String = "TilesCarouselHeader(header_=$header_)"

  public companion object
}
