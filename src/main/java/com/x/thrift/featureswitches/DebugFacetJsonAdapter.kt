/*
 * Declares a Moshi JsonAdapter typed to DebugFacet, whose constructor takes the Moshi instance.
 * fromJson and toJson each throw UnsupportedOperationException, and toString returns a fixed label
 * naming DebugFacet.
 */
package com.x.thrift.featureswitches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebugFacetJsonAdapter(moshi: Moshi) : JsonAdapter<DebugFacet>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): DebugFacet? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: DebugFacet?): Unit = throw UnsupportedOperationException()

    override fun toString() = "GeneratedJsonAdapter(DebugFacet)"
}
