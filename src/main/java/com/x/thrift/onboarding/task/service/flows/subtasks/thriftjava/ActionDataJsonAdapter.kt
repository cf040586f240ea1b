/*
 * Moshi JsonAdapter for ActionData whose init block throws NullPointerException, so construction
 * never completes; reading through fromJson and writing through toJson both throw
 * UnsupportedOperationException, and toString returns a fixed label naming ActionData.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionData>() {

  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ActionData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ActionData?): Unit =
      throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(ActionData)"
}
