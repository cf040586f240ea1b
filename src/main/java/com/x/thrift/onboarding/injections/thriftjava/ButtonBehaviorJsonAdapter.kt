/*
 * Declares a Moshi adapter for ButtonBehavior whose init throws NullPointerException, while
 * fromJson and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Unlike the other adapters here, it overrides no toString, so that method is inherited.
 */
class ButtonBehaviorJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonBehavior>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): ButtonBehavior? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ButtonBehavior?): Unit = throw UnsupportedOperationException()
}
