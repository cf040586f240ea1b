/*
 * A Moshi JsonAdapter for TweetSelectionURTInput whose fromJson and toJson both throw
 * UnsupportedOperationException, so any Moshi read or write of this type fails.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TweetSelectionURTInputJsonAdapter(moshi: Moshi) : JsonAdapter<TweetSelectionURTInput>() {
    override fun fromJson(reader: JsonReader): TweetSelectionURTInput? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TweetSelectionURTInput?): Unit = throw UnsupportedOperationException()

    /**
     * Gives a fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TweetSelectionURTInput)"
}
