/*
 * Declares a Moshi adapter for Section that always fails to construct, with NullPointerException.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
  init {
    throw NullPointerException()
  }

  /**
   * Conversion either way throws UnsupportedOperationException without reading or writing
   * anything.
   */
  override fun fromJson(reader: JsonReader): Section? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: Section?): Unit = throw UnsupportedOperationException()

  override fun toString() = "GeneratedJsonAdapter(${"Section"})"
}
