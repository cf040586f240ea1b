/*
 * A Moshi adapter for RequestJournal where only toString returns a value, and both JSON directions
 * throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class RequestJournalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestJournal>() {
  /**
   * The capacity of 36 is the exact length of the output: the 21-character prefix, 14 for
   * RequestJournal and one parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RequestJournal").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestJournal? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: RequestJournal?): Unit = throw UnsupportedOperationException()
}
