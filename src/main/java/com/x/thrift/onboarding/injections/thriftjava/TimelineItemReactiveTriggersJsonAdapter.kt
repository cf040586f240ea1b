/*
 * Moshi JsonAdapter for TimelineItemReactiveTriggers that cannot be constructed, because init
 * throws NullPointerException. fromJson and toJson throw UnsupportedOperationException for every
 * input, including null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineItemReactiveTriggersJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItemReactiveTriggers>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): TimelineItemReactiveTriggers? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TimelineItemReactiveTriggers?): Unit = throw UnsupportedOperationException()

  /**
   * Fixed label built from the adapted type's name; it does not depend on any instance state.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineItemReactiveTriggers)"
}
