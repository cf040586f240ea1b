/*
 * Declares a Moshi adapter for AttachmentContext whose init block throws NullPointerException
 * before an instance exists. Its fromJson and toJson each throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentContextJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentContext>() {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): AttachmentContext? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: AttachmentContext?): Unit = throw UnsupportedOperationException()

    /**
     * The capacity 39 equals the label's length: 20 for the prefix, 17 for the name and 2 for the
     * parentheses.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(AttachmentContext)").toString()
}
