/*
 * Declares a Moshi adapter for Callback whose init throws NullPointerException, while its fromJson
 * and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallbackJsonAdapter(moshi: Moshi) : JsonAdapter<Callback>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): Callback? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Callback?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 30 matches the label: 20 for the prefix, 8 for Callback and 2 for the
     * parentheses.
     */
    override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(Callback)").toString()
}
