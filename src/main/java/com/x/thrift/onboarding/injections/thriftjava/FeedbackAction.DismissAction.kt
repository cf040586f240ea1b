package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * The only variant shown, carrying a required FeedbackActionConfig and no default.
 */
@Serializable
public data class DismissAction(
  public val dismissAction: FeedbackActionConfig,
) : FeedbackAction() {
  public companion object

  // Printed under the union's name rather than the variant's
  override fun toString(): String = "FeedbackAction(dismissAction=$dismissAction)"
}
