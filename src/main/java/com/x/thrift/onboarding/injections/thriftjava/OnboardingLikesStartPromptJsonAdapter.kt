/*
 * A Moshi adapter for OnboardingLikesStartPrompt that throws UnsupportedOperationException from
 * both fromJson and toJson.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnboardingLikesStartPromptJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingLikesStartPrompt>() {
  override fun fromJson(reader: JsonReader): OnboardingLikesStartPrompt? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: OnboardingLikesStartPrompt?): Unit = throw UnsupportedOperationException()

  /**
   * The capacity 48 matches the appended text: 21 characters of prefix, 26 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(OnboardingLikesStartPrompt)") }
}
