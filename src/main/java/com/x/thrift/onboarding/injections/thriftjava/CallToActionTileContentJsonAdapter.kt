/*
 * Declares a Moshi adapter for CallToActionTileContent whose init throws NullPointerException on
 * construction, while reading and writing each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallToActionTileContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallToActionTileContent>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }


    override fun fromJson(reader: JsonReader): CallToActionTileContent? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: CallToActionTileContent?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 45 matches the label: 20 for the prefix, 23 for the name and 2 for the
     * parentheses.
     */
    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(CallToActionTileContent)").toString()
}
