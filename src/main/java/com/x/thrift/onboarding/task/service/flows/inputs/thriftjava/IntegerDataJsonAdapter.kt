/*
 * Moshi adapter for IntegerData that supports only toString; both conversions throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class IntegerDataJsonAdapter(moshi: Moshi) : JsonAdapter<IntegerData>() {
  /**
   * Capacity 33 equals the label's length.
   */
  public override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(IntegerData)").toString()

    override fun fromJson(reader: JsonReader): IntegerData? = throw UnsupportedOperationException()

    /**
     * Throws for any value, null included.
     */
    override fun toJson(writer: JsonWriter, value: IntegerData?): Unit = throw UnsupportedOperationException()
}
