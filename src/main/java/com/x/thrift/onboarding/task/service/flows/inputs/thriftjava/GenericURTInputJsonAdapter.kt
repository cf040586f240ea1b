/*
 * Moshi adapter for GenericURTInput that can describe itself but cannot convert: both directions
 * throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GenericURTInputJsonAdapter(moshi: Moshi) : JsonAdapter<GenericURTInput>() {
  /**
   * 37 equals the label's length.
   */
  public override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(GenericURTInput)").toString()

    override fun fromJson(reader: JsonReader): GenericURTInput? = throw UnsupportedOperationException()

    /**
     * Throws for any value passed, null included.
     */
    override fun toJson(writer: JsonWriter, value: GenericURTInput?): Unit = throw UnsupportedOperationException()
}
