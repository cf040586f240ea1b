/*
 * A Moshi JsonAdapter for ActionListInput whose read and write both throw
 * UnsupportedOperationException, so it converts nothing.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ActionListInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionListInput>() {
    public override fun toString(): String = "GeneratedJsonAdapter(ActionListInput)"

    /**
     * Throws at once, leaving the reader's position untouched.
     */
    public override fun fromJson(reader: JsonReader): ActionListInput? = throw UnsupportedOperationException()

    /**
     * Throws even for a null value, and nothing reaches the writer.
     */
    public override fun toJson(writer: JsonWriter, value: ActionListInput?): Unit = throw UnsupportedOperationException()
}
