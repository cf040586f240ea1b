/*
 * A Moshi adapter for SearchData whose fromJson and toJson throw UnsupportedOperationException on
 * every call, even for a null value.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class SearchDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchData>() {
  /**
   * A capacity of 32 fits the full output: the 21-character prefix, 10 for SearchData and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SearchData").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SearchData?): Unit = throw UnsupportedOperationException()
}
