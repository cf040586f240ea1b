/*
 * A Moshi adapter for ServerJournal that names itself through toString, while reading and writing
 * JSON always throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class ServerJournalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServerJournal>() {
  /**
   * 35 characters are reserved: the 21-character prefix, 13 for ServerJournal and one closing
   * parenthesis, so the builder never grows.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServerJournal").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerJournal? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ServerJournal?): Unit = throw UnsupportedOperationException()
}
