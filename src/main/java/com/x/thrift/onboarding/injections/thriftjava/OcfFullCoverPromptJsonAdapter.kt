/*
 * A Moshi adapter for OcfFullCoverPrompt whose fromJson and toJson both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OcfFullCoverPromptJsonAdapter(moshi: Moshi) : JsonAdapter<OcfFullCoverPrompt>() {
  override fun fromJson(reader: JsonReader): OcfFullCoverPrompt? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: OcfFullCoverPrompt?): Unit = throw UnsupportedOperationException()

  /**
   * The capacity 40 equals the length of the appended text, so the builder never regrows.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(OcfFullCoverPrompt)") }
}
