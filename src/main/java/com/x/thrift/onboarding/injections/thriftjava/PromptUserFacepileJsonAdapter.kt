/*
 * A Moshi adapter for PromptUserFacepile whose fromJson and toJson both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromptUserFacepileJsonAdapter(moshi: Moshi) : JsonAdapter<PromptUserFacepile>() {
  override fun fromJson(reader: JsonReader): PromptUserFacepile? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: PromptUserFacepile?): Unit = throw UnsupportedOperationException()

  /**
   * 40 is the exact length of the appended text, so the builder never regrows.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(PromptUserFacepile)") }
}
