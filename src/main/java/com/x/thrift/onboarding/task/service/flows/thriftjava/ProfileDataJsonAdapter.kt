/*
 * A Moshi adapter for ProfileData whose conversion methods throw UnsupportedOperationException
 * whatever reader, writer or value they get.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

public class ProfileDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileData>() {
  /**
   * 33 is 21 for the prefix plus 11 for ProfileData plus 1 for the closing parenthesis, so the
   * builder never grows.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileData").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileData? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ProfileData?): Unit = throw UnsupportedOperationException()
}
