package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Title defaults to empty and badge to null, so decoding accepts input without either field.
 */
@Serializable
public data class StandardTileContent(
  @kotlin.jvm.JvmField
  public val title: String = "",
  @kotlin.jvm.JvmField
  public val badge: Badge? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, title: String?, badge: Badge?) : this(
        if (seen and 0x1 != 0) title as String else "",
        if (seen and 0x2 != 0) badge else null,
    )

  public companion object
}
