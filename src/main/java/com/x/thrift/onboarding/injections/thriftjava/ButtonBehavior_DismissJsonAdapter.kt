/*
 * Declares a Moshi adapter for the nested type ButtonBehavior.Dismiss whose init throws
 * NullPointerException, while reading and writing each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonBehavior_DismissJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonBehavior.Dismiss>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): ButtonBehavior.Dismiss? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ButtonBehavior.Dismiss?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 44 counts the dot in the nested name: 20 for the prefix, 22 for
     * ButtonBehavior.Dismiss and 2 for the parentheses.
     */
    override fun toString(): String = StringBuilder(44).append("GeneratedJsonAdapter(ButtonBehavior.Dismiss)").toString()
}
