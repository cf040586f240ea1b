/*
 * Declares a Moshi adapter for MenuDialogSubtask whose init block throws NullPointerException, so
 * no instance can be built. fromJson and toJson throw UnsupportedOperationException, and only
 * toString returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MenuDialogSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDialogSubtask>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): MenuDialogSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: MenuDialogSubtask?): Unit = throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(MenuDialogSubtask)"
}
