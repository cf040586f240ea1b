/*
 * Moshi adapter for EnterUsernameInput whose only working member is toString; both conversion
 * methods throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EnterUsernameInputJsonAdapter(moshi: Moshi) : JsonAdapter<EnterUsernameInput>() {
  /**
   * Capacity 40 is exactly the label's character count.
   */
  public override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(EnterUsernameInput)").toString()

    override fun fromJson(reader: JsonReader): EnterUsernameInput? = throw UnsupportedOperationException()

    /**
     * Throws without writing, so the writer is left unchanged.
     */
    override fun toJson(writer: JsonWriter, value: EnterUsernameInput?): Unit = throw UnsupportedOperationException()
}
