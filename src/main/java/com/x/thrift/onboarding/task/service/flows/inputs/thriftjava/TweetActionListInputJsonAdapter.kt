/*
 * Any fromJson or toJson call throws UnsupportedOperationException, so this Moshi adapter never
 * reads or writes a TweetActionListInput.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TweetActionListInputJsonAdapter(moshi: Moshi) : JsonAdapter<TweetActionListInput>() {
  override fun fromJson(reader: JsonReader): TweetActionListInput? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: TweetActionListInput?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 42 fits exactly: 21 prefix characters, 20 for the name and one closing parenthesis,
   * so the builder does not grow.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("TweetActionListInput").append(')')
  }
}
