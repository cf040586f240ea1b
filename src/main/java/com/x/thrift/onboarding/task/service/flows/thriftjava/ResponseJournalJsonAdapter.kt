/*
 * A Moshi adapter for ResponseJournal that describes itself through toString, while fromJson and
 * toJson throw UnsupportedOperationException unconditionally.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class ResponseJournalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseJournal>() {
  /**
   * 37 characters are reserved: 21 for the prefix, 15 for ResponseJournal and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResponseJournal").append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseJournal? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ResponseJournal?): Unit = throw UnsupportedOperationException()
}
