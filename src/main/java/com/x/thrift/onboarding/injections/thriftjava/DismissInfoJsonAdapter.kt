/*
 * Moshi adapter for DismissInfo; fromJson and toJson throw UnsupportedOperationException on every
 * call, leaving toString's fixed label as its only output.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DismissInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DismissInfo>() {
  override fun fromJson(reader: JsonReader): DismissInfo? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: DismissInfo?): Unit = throw UnsupportedOperationException()

  /**
   * 33 is the label's exact length: 21 for the prefix, 11 for DismissInfo, and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(DismissInfo)").toString()
}
