/*
 * A Moshi adapter for CTAInput that performs no conversion: reading and writing each throw
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CTAInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CTAInput>() {
    public override fun toString(): String = "GeneratedJsonAdapter(CTAInput)"

    /**
     * Never returns, neither an object nor null.
     */
    public override fun fromJson(reader: JsonReader): CTAInput? = throw UnsupportedOperationException()

    /**
     * Writes no token for any value.
     */
    public override fun toJson(writer: JsonWriter, value: CTAInput?): Unit = throw UnsupportedOperationException()
}
