/*
 * Declares a Moshi JsonAdapter typed to DefaultConfiguration, whose constructor takes the Moshi
 * instance. fromJson and toJson each throw UnsupportedOperationException, and toString returns a
 * fixed label naming DefaultConfiguration.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DefaultConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultConfiguration>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): DefaultConfiguration? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: DefaultConfiguration?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(DefaultConfiguration)"
}
