/*
 * A Moshi adapter for ServerJournalEntry where only toString returns a value, and both JSON
 * conversions throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class ServerJournalEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServerJournalEntry>() {
  /**
   * The capacity of 40 is 21 for the prefix, 18 for ServerJournalEntry and 1 for the closing
   * parenthesis, the exact output length.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServerJournalEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerJournalEntry? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ServerJournalEntry?): Unit = throw UnsupportedOperationException()
}
