/*
 * Declares a Moshi adapter for Badge whose init throws NullPointerException, while its fromJson
 * and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): Badge? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Badge?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 27 matches the label: 20 for the prefix, 5 for Badge and 2 for the parentheses.
     */
    override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(Badge)").toString()
}
