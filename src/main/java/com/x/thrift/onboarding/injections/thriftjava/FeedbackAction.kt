/*
 * A serializable union with a single dismiss variant wrapping a required config, plus an Unknown
 * object declared beside the sealed class; the variant's internal constructor feeds seen and the
 * nullable config through requireElement.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.DismissActionSerializer
import app.serialization.requireElement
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, dismissAction: FeedbackActionConfig?) : this(
        requireElement(seen, 0x1, dismissAction, DismissActionSerializer.descriptor),
    )

      // Printed under the union's name rather than the variant's
      override fun toString(): String = "FeedbackAction(dismissAction=$dismissAction)"

      public companion object
    }

}

/**
 * Top-level but still a FeedbackAction subtype, serialized under the union's qualified name plus
 * Unknown.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown")
object FeedbackActionUnknown : FeedbackAction()
