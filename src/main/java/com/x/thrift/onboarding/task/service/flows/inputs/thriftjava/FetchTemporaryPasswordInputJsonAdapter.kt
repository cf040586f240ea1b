/*
 * Moshi adapter for FetchTemporaryPasswordInput: toString gives a fixed label, while fromJson and
 * toJson each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FetchTemporaryPasswordInputJsonAdapter(moshi: Moshi) : JsonAdapter<FetchTemporaryPasswordInput>() {
  /**
   * Capacity 49 is the label's exact length.
   */
  public override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(FetchTemporaryPasswordInput)").toString()

    /**
     * Throws at once, so callers never get a FetchTemporaryPasswordInput from JSON through this
     * adapter.
     */
    override fun fromJson(reader: JsonReader): FetchTemporaryPasswordInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FetchTemporaryPasswordInput?): Unit = throw UnsupportedOperationException()
}
