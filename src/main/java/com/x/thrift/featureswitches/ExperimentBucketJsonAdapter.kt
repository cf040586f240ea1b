/*
 * Declares a Moshi JsonAdapter typed to ExperimentBucket, whose constructor takes the Moshi
 * instance. fromJson and toJson each throw UnsupportedOperationException, and toString returns a
 * fixed label naming ExperimentBucket.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExperimentBucketJsonAdapter(moshi: Moshi) : JsonAdapter<ExperimentBucket>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ExperimentBucket? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ExperimentBucket?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(ExperimentBucket)"
}
