package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class OnboardingLikesStartPromptJsonAdapter(moshi: c_2) : x_2<OnboardingLikesStartPrompt>() {

  /**
   * The capacity of 48 is the exact length of the adapter label, so the builder allocates once.
   */
  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(OnboardingLikesStartPrompt)") }
}
