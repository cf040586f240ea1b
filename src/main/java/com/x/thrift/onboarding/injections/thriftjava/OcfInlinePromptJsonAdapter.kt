/*
 * A Moshi adapter for OcfInlinePrompt; calling fromJson or toJson throws
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OcfInlinePromptJsonAdapter(moshi: Moshi) : JsonAdapter<OcfInlinePrompt>() {
  override fun fromJson(reader: JsonReader): OcfInlinePrompt? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: OcfInlinePrompt?): Unit = throw UnsupportedOperationException()

  /**
   * The capacity 37 is the exact length of the appended text.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(OcfInlinePrompt)") }
}
