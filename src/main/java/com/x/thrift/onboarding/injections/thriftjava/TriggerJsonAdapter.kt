/*
 * Moshi JsonAdapter for Trigger. Its init throws NullPointerException, and fromJson and toJson
 * throw UnsupportedOperationException rather than handling entryId or the reactiveTriggers list.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TriggerJsonAdapter(moshi: Moshi) : JsonAdapter<Trigger>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): Trigger? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: Trigger?): Unit = throw UnsupportedOperationException()

  /**
   * Returns a constant label naming Trigger.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Trigger)"
}
