/*
 * Declares a Moshi adapter for NavigationLink whose init block throws NullPointerException, so no
 * instance is ever built. fromJson and toJson throw UnsupportedOperationException, and toString
 * returns a fixed label.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NavigationLinkJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationLink>() {

  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): NavigationLink? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: NavigationLink?): Unit = throw UnsupportedOperationException()

  override fun toString(): String = "GeneratedJsonAdapter(NavigationLink)"
}
