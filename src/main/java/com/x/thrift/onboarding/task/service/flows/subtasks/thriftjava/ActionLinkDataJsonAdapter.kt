/*
 * Moshi JsonAdapter for ActionLinkData whose init block throws NullPointerException, so no
 * instance is ever returned to a caller; fromJson and toJson each throw
 * UnsupportedOperationException, and toString returns a fixed label naming ActionLinkData.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionLinkDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionLinkData>() {

  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ActionLinkData? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ActionLinkData?): Unit =
      throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(ActionLinkData)"
}
