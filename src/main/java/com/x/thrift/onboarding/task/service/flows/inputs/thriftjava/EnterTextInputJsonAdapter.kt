/*
 * Moshi adapter for EnterTextInput that names itself but supports neither direction: fromJson and
 * toJson both throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Each adapter takes a Moshi instance as its only constructor argument.
 */
public class EnterTextInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterTextInput>() {
  /**
   * Builder capacity 36 equals the label's length, so the builder never resizes.
   */
  public override fun toString(): String = StringBuilder(36).append("GeneratedJsonAdapter(EnterTextInput)").toString()

    /**
     * Throws before reading any token, so the nullable result is never returned.
     */
    override fun fromJson(reader: JsonReader): EnterTextInput? = throw UnsupportedOperationException()

    /**
     * Also throws, whatever value is passed.
     */
    override fun toJson(writer: JsonWriter, value: EnterTextInput?): Unit = throw UnsupportedOperationException()
}
