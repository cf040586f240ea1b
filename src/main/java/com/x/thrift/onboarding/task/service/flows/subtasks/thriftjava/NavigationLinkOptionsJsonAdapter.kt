/*
 * Declares a Moshi adapter for NavigationLinkOptions whose init block throws NullPointerException,
 * so construction never completes. Its fromJson and toJson throw UnsupportedOperationException,
 * and toString returns a fixed label naming the type.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NavigationLinkOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationLinkOptions>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): NavigationLinkOptions? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: NavigationLinkOptions?): Unit = throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(NavigationLinkOptions)"
}
