package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public class `TileContent$CallToAction`(
  @kotlin.jvm.JvmField
  public val callToAction: CallToActionTileContent
) : TileContent() {
  /**
   * Equality and hash use only the wrapped callToAction, so two wrappers holding equal content
   * count as equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `TileContent$CallToAction`) return false

    if (callToAction != other.callToAction) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = callToAction.hashCode()
    return result
  }

  public override fun toString(): String = "TileContent(callToAction=$callToAction)"

  public companion object
}
