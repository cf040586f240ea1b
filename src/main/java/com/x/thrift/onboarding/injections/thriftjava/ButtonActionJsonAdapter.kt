/*
 * Declares a Moshi adapter for ButtonAction whose init throws NullPointerException, while its
 * fromJson and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonActionJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonAction>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): ButtonAction? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ButtonAction?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 34 matches the label: 20 for the prefix, 12 for ButtonAction and 2 for the
     * parentheses.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(ButtonAction)").toString()
}
