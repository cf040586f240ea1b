/*
 * Moshi adapter for ReferenceObject where both directions throw UnsupportedOperationException, so
 * no JSON is read or written for this type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

@Suppress("unused", "ClassName")
class ReferenceObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ReferenceObject>() {

    /**
     * Throws at once; no token is consumed.
     */
    override fun fromJson(reader: JsonReader): ReferenceObject? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ReferenceObject?): Unit = throw UnsupportedOperationException()
}
