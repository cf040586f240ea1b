/*
 * Declares a Moshi adapter for ButtonBehaviorDismiss whose init throws NullPointerException on
 * construction, while reading and writing each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonBehaviorDismissJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonBehaviorDismiss>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): ButtonBehaviorDismiss? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: ButtonBehaviorDismiss?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 43 matches the label: 20 for the prefix, 21 for the name and 2 for the
     * parentheses.
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(ButtonBehaviorDismiss)").toString()
}
