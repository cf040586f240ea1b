package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FeedbackAction {
    /**
     * The only variant shown, carrying a required FeedbackActionConfig and no default.
     */
    @Serializable
    public data class DismissAction(
      public val dismissAction: FeedbackActionConfig,
    ) : FeedbackAction() {
      // Printed under the union's name rather than the variant's
      override fun toString(): String = "FeedbackAction(dismissAction=$dismissAction)"

      public companion object
    }

}

@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown")
object FeedbackActionUnknown : FeedbackAction()
