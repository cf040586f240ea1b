/*
 * A Moshi JsonAdapter for ConditionalBranchInput that refuses both directions, throwing
 * UnsupportedOperationException for reads and writes alike.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ConditionalBranchInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConditionalBranchInput>() {
    public override fun toString(): String = "GeneratedJsonAdapter(ConditionalBranchInput)"

    /**
     * Throws before reading, so the stream is left where it was.
     */
    public override fun fromJson(reader: JsonReader): ConditionalBranchInput? = throw UnsupportedOperationException()

    /**
     * Nothing is written for any value.
     */
    public override fun toJson(writer: JsonWriter, value: ConditionalBranchInput?): Unit = throw UnsupportedOperationException()
}
