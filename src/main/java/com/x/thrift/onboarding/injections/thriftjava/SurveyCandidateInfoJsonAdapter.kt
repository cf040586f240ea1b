/*
 * Declares a Moshi adapter for SurveyCandidateInfo. Its initializer throws NullPointerException
 * before the moshi argument is used, and fromJson and toJson each throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class SurveyCandidateInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyCandidateInfo>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Gives the adapter a fixed label without any JSON work.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(SurveyCandidateInfo)"

    override fun fromJson(reader: JsonReader): SurveyCandidateInfo? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SurveyCandidateInfo?): Unit = throw UnsupportedOperationException()
}
