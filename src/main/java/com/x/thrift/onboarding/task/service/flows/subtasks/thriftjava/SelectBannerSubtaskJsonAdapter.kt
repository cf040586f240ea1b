/*
 * Gives Moshi an adapter for SelectBannerSubtask whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelectBannerSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter<SelectBannerSubtask>() {
  override fun fromJson(reader: JsonReader): SelectBannerSubtask? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SelectBannerSubtask?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 41 is the label's exact length: 21 for the prefix, 19 for the name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String =
      StringBuilder(41).append("GeneratedJsonAdapter(SelectBannerSubtask)").toString()
}
