package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public class `TileContent$Standard`(
  @kotlin.jvm.JvmField
  public val standard: StandardTileContent
) : TileContent() {
  /**
   * Equality and hash use only the wrapped standard content, so two wrappers holding equal content
   * count as equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TileContent$Standard`) return false

    if (standard != other.standard) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = standard.hashCode()
    return result
  }

  public override fun toString(): String = "TileContent(standard=$standard)"

  public companion object
}
