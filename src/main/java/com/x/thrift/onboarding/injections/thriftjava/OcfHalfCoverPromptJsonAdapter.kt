/*
 * A Moshi adapter for OcfHalfCoverPrompt whose fromJson and toJson both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OcfHalfCoverPromptJsonAdapter(moshi: Moshi) : JsonAdapter<OcfHalfCoverPrompt>() {
  override fun fromJson(reader: JsonReader): OcfHalfCoverPrompt? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: OcfHalfCoverPrompt?): Unit = throw UnsupportedOperationException()

  /**
   * 40 is exactly the length of the appended text, so no resize happens.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(OcfHalfCoverPrompt)") }
}
