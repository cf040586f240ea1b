/*
 * Moshi JsonAdapter for ActionListItem whose init block throws NullPointerException, so no
 * instance is ever returned to a caller; fromJson and toJson each throw
 * UnsupportedOperationException, and toString returns a fixed label naming ActionListItem.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionListItem>() {

  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ActionListItem? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ActionListItem?): Unit =
      throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(ActionListItem)"
}
