package com.x.thrift.onboarding.injections.thriftjava

import sg.f_2

/**
 * With no arguments, likesNeededToCompleteOnboarding is 0 and every text field is null.
 */
@f_2
data class OnboardingLikesStartPrompt (
  val likesNeededToCompleteOnboarding: Int = 0,
  val headerIconUrl: String? = null,
  val headerText: RichText? = null,
  val bodyText: RichText? = null
)
{
companion object
}
