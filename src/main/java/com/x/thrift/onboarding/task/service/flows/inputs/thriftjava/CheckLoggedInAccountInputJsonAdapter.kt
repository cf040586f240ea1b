/*
 * A JsonAdapter for CheckLoggedInAccountInput in which reading and writing through Moshi are both
 * unsupported and throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckLoggedInAccountInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckLoggedInAccountInput>() {
    /**
     * Constant text that names the adapted class and reflects none of its state.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(CheckLoggedInAccountInput)"

    /**
     * Throws immediately, without advancing the reader.
     */
    public override fun fromJson(reader: JsonReader): CheckLoggedInAccountInput? = throw UnsupportedOperationException()

    public override fun toJson(writer: JsonWriter, value: CheckLoggedInAccountInput?): Unit = throw UnsupportedOperationException()
}
