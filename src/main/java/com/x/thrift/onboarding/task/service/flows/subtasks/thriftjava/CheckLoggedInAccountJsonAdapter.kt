/*
 * Declares a Moshi JsonAdapter for CheckLoggedInAccount whose fromJson and toJson both throw
 * UnsupportedOperationException, so only toString returns a value.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckLoggedInAccountJsonAdapter(moshi: Moshi) : JsonAdapter<CheckLoggedInAccount>() {
    override fun fromJson(reader: JsonReader): CheckLoggedInAccount? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: CheckLoggedInAccount?): Unit = throw UnsupportedOperationException()

    /**
     * A capacity of 42 is exactly the length of the text: 21 + 20 + 1 characters.
     */
    override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(CheckLoggedInAccount)").toString()
}
