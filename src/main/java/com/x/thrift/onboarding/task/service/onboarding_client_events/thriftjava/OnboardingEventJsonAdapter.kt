package com.x.thrift.onboarding.task.service.onboarding_client_events.thriftjava

import Aa.StringFormatter
import app.ui5.JsonAdapter
import json.writer.Moshi

public class OnboardingEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * The 37 passed here matches the length of "GeneratedJsonAdapter(OnboardingEvent)".
   */
  public override fun toString(): String = StringFormatter.format(
    37,
    "GeneratedJsonAdapter(OnboardingEvent)",
  )
}
