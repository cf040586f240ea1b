/*
 * Moshi adapter for ClientEventInfo whose reading and writing both throw
 * UnsupportedOperationException, so toString is the only member that returns a value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ClientEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ClientEventInfo>() {
  override fun fromJson(reader: JsonReader): ClientEventInfo? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ClientEventInfo?): Unit = throw UnsupportedOperationException()

  /**
   * 37 matches the label length: 21 characters for the prefix and opening parenthesis, 15 for the
   * name, and 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(ClientEventInfo)").toString()
}
