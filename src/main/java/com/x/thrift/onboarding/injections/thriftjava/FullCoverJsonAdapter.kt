/*
 * Moshi adapter for FullCover whose fromJson and toJson both throw UnsupportedOperationException,
 * so its only usable output is the toString label.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FullCoverJsonAdapter(moshi: Moshi) : JsonAdapter<FullCover>() {
  override fun fromJson(reader: JsonReader): FullCover? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: FullCover?): Unit = throw UnsupportedOperationException()

  /**
   * 31 is the label's exact length: 21 for the prefix, 9 for FullCover, and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(FullCover)").toString()
}
