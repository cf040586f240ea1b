/*
 * Declares a Moshi JsonAdapter typed to DebugParameter, whose constructor takes the Moshi
 * instance. fromJson and toJson each throw UnsupportedOperationException, and toString returns a
 * fixed label naming DebugParameter.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebugParameterJsonAdapter(moshi: Moshi) : JsonAdapter<DebugParameter>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): DebugParameter? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: DebugParameter?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(DebugParameter)"
}
