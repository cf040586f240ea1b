/*
 * Declares a Moshi JsonAdapter typed to FeatureSwitchesTarget, whose constructor takes the Moshi
 * instance. fromJson and toJson each throw UnsupportedOperationException, and toString returns a
 * fixed label naming FeatureSwitchesTarget.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureSwitchesTargetJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureSwitchesTarget>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): FeatureSwitchesTarget? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: FeatureSwitchesTarget?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(FeatureSwitchesTarget)"
}
