/*
 * Defines a Moshi JsonAdapter for ComponentCollection; its init block throws, so construction
 * never completes, and the read and write overrides throw UnsupportedOperationException for every
 * input, a null value included.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ComponentCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentCollection>() {
  init {
    // Construction always fails with a NullPointerException.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ComponentCollection? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ComponentCollection?): Unit = throw UnsupportedOperationException()

  /**
   * Fixed label naming ComponentCollection, the same for every adapter instance.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ComponentCollection)"
}
