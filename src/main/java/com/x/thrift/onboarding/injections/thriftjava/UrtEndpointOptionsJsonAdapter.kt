/*
 * Declares a Moshi JsonAdapter for UrtEndpointOptions in which every path throws: construction
 * raises NullPointerException, and fromJson and toJson raise UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class UrtEndpointOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<UrtEndpointOptions>() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 40 equals the label length: a 21-character prefix, the 18-character type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(")
            append("UrtEndpointOptions")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UrtEndpointOptions? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: UrtEndpointOptions?): Unit = throw UnsupportedOperationException()
}
