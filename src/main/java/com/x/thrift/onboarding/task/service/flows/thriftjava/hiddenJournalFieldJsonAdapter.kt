/*
 * Moshi adapter for hiddenJournalField whose fromJson and toJson both throw
 * UnsupportedOperationException, so only its label works.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class hiddenJournalFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<hiddenJournalField>() {
  /**
   * Capacity 40 equals the label's length (21 + 18 + 1 characters), so the builder never grows.
   */
  public override fun toString(): String = StringBuilder(
    40,
  ).append("GeneratedJsonAdapter(hiddenJournalField)").toString()

    override fun fromJson(reader: JsonReader): hiddenJournalField? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: hiddenJournalField?): Unit = throw UnsupportedOperationException()
}
