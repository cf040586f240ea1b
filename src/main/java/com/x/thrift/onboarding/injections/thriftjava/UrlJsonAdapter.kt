/*
 * Declares a Moshi JsonAdapter for Url whose constructor throws NullPointerException and whose
 * fromJson and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class UrlJsonAdapter(moshi: Moshi) : JsonAdapter<Url>() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 25 equals the label length: 21 prefix characters, 3 for the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(25) {
            append("GeneratedJsonAdapter(")
            append("Url")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Url? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Url?): Unit = throw UnsupportedOperationException()
}
