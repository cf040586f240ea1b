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
)
{
companion object
}
