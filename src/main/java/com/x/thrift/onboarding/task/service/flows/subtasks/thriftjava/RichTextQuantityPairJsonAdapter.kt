/*
 * Declares a Moshi adapter for RichTextQuantityPair whose init block throws NullPointerException,
 * so no instance ever exists.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichTextQuantityPairJsonAdapter(moshi: Moshi) : JsonAdapter<RichTextQuantityPair>() {
  init {
    throw NullPointerException()
  }

  /**
   * Both conversion directions throw UnsupportedOperationException, so no JSON is consumed or
   * produced.
   */
  override fun fromJson(reader: JsonReader): RichTextQuantityPair? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: RichTextQuantityPair?): Unit = throw UnsupportedOperationException()

  /**
   * The interpolated literal makes this always GeneratedJsonAdapter(RichTextQuantityPair).
   */
  override fun toString() = "GeneratedJsonAdapter(${"RichTextQuantityPair"})"
}
