/*
 * Moshi adapter for HiddenInputField with a fixed toString label; reading and writing both throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HiddenInputFieldJsonAdapter(moshi: Moshi) : JsonAdapter<HiddenInputField>() {
  /**
   * Capacity 38 fits the label exactly.
   */
  public override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(HiddenInputField)").toString()

    /**
     * Throws before touching the reader.
     */
    override fun fromJson(reader: JsonReader): HiddenInputField? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: HiddenInputField?): Unit = throw UnsupportedOperationException()
}
