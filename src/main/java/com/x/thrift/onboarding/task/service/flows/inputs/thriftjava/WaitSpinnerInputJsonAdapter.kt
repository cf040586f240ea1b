/*
 * A Moshi JsonAdapter for WaitSpinnerInput; fromJson and toJson each throw
 * UnsupportedOperationException, so JSON through Moshi fails for this type.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WaitSpinnerInputJsonAdapter(moshi: Moshi) : JsonAdapter<WaitSpinnerInput>() {
    override fun fromJson(reader: JsonReader): WaitSpinnerInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: WaitSpinnerInput?): Unit = throw UnsupportedOperationException()

    override fun toString(): String = "GeneratedJsonAdapter(WaitSpinnerInput)"
}
