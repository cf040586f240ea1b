/*
 * Moshi adapter for OnboardingEvent whose fromJson and toJson both throw
 * UnsupportedOperationException, so only its label works.
 */
package com.x.thrift.onboarding.task.service.onboarding_client_events.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OnboardingEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingEvent>() {
  /**
   * Capacity 37 equals the label's length (21 + 15 + 1 characters), so the builder never grows.
   */
  public override fun toString(): String = StringBuilder(
    37,
  ).append("GeneratedJsonAdapter(OnboardingEvent)").toString()

    override fun fromJson(reader: JsonReader): OnboardingEvent? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: OnboardingEvent?): Unit = throw UnsupportedOperationException()
}
