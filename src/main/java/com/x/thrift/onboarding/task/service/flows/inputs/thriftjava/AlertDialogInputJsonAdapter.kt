/*
 * A Moshi adapter for AlertDialogInput that supports neither direction: every fromJson and toJson
 * call throws UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AlertDialogInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlertDialogInput>() {
    public override fun toString(): String = "GeneratedJsonAdapter(AlertDialogInput)"

    /**
     * No token is read before the exception.
     */
    public override fun fromJson(reader: JsonReader): AlertDialogInput? = throw UnsupportedOperationException()

    /**
     * The writer stays unchanged, whether the value is null or not.
     */
    public override fun toJson(writer: JsonWriter, value: AlertDialogInput?): Unit = throw UnsupportedOperationException()
}
