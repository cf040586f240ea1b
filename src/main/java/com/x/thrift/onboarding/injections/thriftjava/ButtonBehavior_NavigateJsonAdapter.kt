/*
 * Declares a Moshi adapter for the nested type ButtonBehavior.Navigate whose init throws
 * NullPointerException, while reading and writing each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonBehavior_NavigateJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonBehavior.Navigate>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): ButtonBehavior.Navigate? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ButtonBehavior.Navigate?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 45 counts the dot in the nested name: 20 for the prefix, 23 for
     * ButtonBehavior.Navigate and 2 for the parentheses.
     */
    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(ButtonBehavior.Navigate)").toString()
}
