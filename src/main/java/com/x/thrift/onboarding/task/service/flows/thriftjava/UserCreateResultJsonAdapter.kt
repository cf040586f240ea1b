/*
 * Moshi JsonAdapter type for UserCreateResult whose fromJson and toJson each throw
 * UnsupportedOperationException, so none of its fields is read or written.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserCreateResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserCreateResult>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): UserCreateResult? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: UserCreateResult?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 38 is the label's exact length: 21 for the prefix, 16 for UserCreateResult and 1 for
   * ")".
   */
  override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(UserCreateResult)").toString()
}
