/*
 * Moshi adapter for InAppNotificationInput whose fromJson and toJson always throw
 * UnsupportedOperationException, leaving toString as its only usable member.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InAppNotificationInputJsonAdapter(moshi: Moshi) : JsonAdapter<InAppNotificationInput>() {
  /**
   * 44 is the label's exact length.
   */
  public override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(InAppNotificationInput)").toString()

    override fun fromJson(reader: JsonReader): InAppNotificationInput? = throw UnsupportedOperationException()

    /**
     * Writes nothing before throwing.
     */
    override fun toJson(writer: JsonWriter, value: InAppNotificationInput?): Unit = throw UnsupportedOperationException()
}
