/*
 * Declares a Moshi adapter for ButtonBehaviorNavigate whose init throws NullPointerException on
 * construction, while reading and writing each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonBehaviorNavigateJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonBehaviorNavigate>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): ButtonBehaviorNavigate? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ButtonBehaviorNavigate?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 44 matches the label: 20 for the prefix, 22 for the name and 2 for the
     * parentheses.
     */
    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(ButtonBehaviorNavigate)").toString()
}
