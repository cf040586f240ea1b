/*
 * Declares a Moshi JsonAdapter typed to DebugConfiguration, whose constructor takes the Moshi
 * instance. fromJson and toJson each throw UnsupportedOperationException, and toString returns a
 * fixed label naming DebugConfiguration.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebugConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<DebugConfiguration>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): DebugConfiguration? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: DebugConfiguration?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(DebugConfiguration)"
}
