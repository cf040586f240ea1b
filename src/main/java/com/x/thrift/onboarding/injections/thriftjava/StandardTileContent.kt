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
  public companion object
}
