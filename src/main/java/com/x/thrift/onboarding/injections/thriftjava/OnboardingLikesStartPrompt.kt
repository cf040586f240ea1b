package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * With no arguments, likesNeededToCompleteOnboarding is 0 and every text field is null.
 */
@Serializable
data class OnboardingLikesStartPrompt (
  val likesNeededToCompleteOnboarding: Int = 0,
  val headerIconUrl: String? = null,
  val headerText: RichText? = null,
  val bodyText: RichText? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, likesNeededToCompleteOnboarding: Int?, headerIconUrl: String?, headerText: RichText?, bodyText: RichText?) : this(
        if (seen and 0x1 != 0) likesNeededToCompleteOnboarding as Int else 0,
        if (seen and 0x2 != 0) headerIconUrl else null,
        if (seen and 0x4 != 0) headerText else null,
        if (seen and 0x8 != 0) bodyText else null,
    )
companion object
}
