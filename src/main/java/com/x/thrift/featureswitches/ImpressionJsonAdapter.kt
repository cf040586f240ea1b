/*
 * Declares a Moshi JsonAdapter typed to Impression, whose constructor takes the Moshi instance.
 * fromJson and toJson each throw UnsupportedOperationException, and toString returns a fixed label
 * naming Impression.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImpressionJsonAdapter(moshi: Moshi) : JsonAdapter<Impression>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): Impression? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Impression?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(Impression)"
}
