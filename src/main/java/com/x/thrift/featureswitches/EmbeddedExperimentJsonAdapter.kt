/*
 * Declares a Moshi JsonAdapter typed to EmbeddedExperiment, whose constructor takes the Moshi
 * instance. fromJson and toJson each throw UnsupportedOperationException, and toString returns a
 * fixed label naming EmbeddedExperiment.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmbeddedExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<EmbeddedExperiment>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): EmbeddedExperiment? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: EmbeddedExperiment?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(EmbeddedExperiment)"
}
