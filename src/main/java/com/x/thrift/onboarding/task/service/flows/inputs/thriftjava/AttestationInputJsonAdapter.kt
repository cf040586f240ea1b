/*
 * A Moshi JsonAdapter for AttestationInput in which decoding and encoding both end in
 * UnsupportedOperationException.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttestationInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AttestationInput>() {
    /**
     * A fixed label that names the adapted type.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(AttestationInput)"

    /**
     * Throws on any input, so no AttestationInput is ever built here.
     */
    public override fun fromJson(reader: JsonReader): AttestationInput? = throw UnsupportedOperationException()

    public override fun toJson(writer: JsonWriter, value: AttestationInput?): Unit = throw UnsupportedOperationException()
}
