/*
 * Moshi adapter for InputLinkType that names itself yet throws UnsupportedOperationException on
 * every fromJson or toJson call.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InputLinkTypeJsonAdapter(moshi: Moshi) : JsonAdapter<InputLinkType>() {
  /**
   * Builder capacity 35 matches the label length.
   */
  public override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(InputLinkType)").toString()

    /**
     * Throws before reading, so no InputLinkType comes back.
     */
    override fun fromJson(reader: JsonReader): InputLinkType? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: InputLinkType?): Unit = throw UnsupportedOperationException()
}
